/*
 * Builds a CreateProfileUseCase with one constructor argument obtained from the Koin scope; the
 * definition parameters go unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CreateProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateProfileUseCaseFactory : (Scope, DefinitionParameters) -> CreateProfileUseCase {
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        CreateProfileUseCase(scope.get())
}
