/*
 * Builds a RefreshTokenUseCase from four dependencies, each pulled from a Koin scope by its
 * constructor parameter type; definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.RefreshTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshTokenUseCaseFactory : (Scope, DefinitionParameters) -> RefreshTokenUseCase {
    /**
     * The object has the same shape as a Koin definition lambda taking a scope and parameters.
     */
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        RefreshTokenUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
