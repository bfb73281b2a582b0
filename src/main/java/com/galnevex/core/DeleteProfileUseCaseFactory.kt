/*
 * Creates a DeleteProfileUseCase from one dependency taken from the Koin scope and never reads the
 * supplied definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteProfileUseCaseFactory : (Scope, DefinitionParameters) -> DeleteProfileUseCase {
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        DeleteProfileUseCase(scope.get())
}
