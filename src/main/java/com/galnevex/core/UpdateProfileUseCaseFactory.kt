/*
 * Creates an UpdateProfileUseCase whose three constructor arguments are each fetched from the Koin
 * scope by type; the definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.UpdateProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateProfileUseCaseFactory : (Scope, DefinitionParameters) -> UpdateProfileUseCase {
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        UpdateProfileUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
