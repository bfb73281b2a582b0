/*
 * Builds a SetProfileUseCase, resolving its four constructor arguments from the Koin scope by
 * inferred type and ignoring the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetProfileUseCaseFactory : (Scope, DefinitionParameters) -> SetProfileUseCase {
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        SetProfileUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
