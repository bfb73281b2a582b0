/*
 * Creates a GetProfileListUseCase with four dependencies, each looked up in the Koin scope by the
 * type its constructor slot expects.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetProfileListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfileListUseCaseFactory : (Scope, DefinitionParameters) -> GetProfileListUseCase {
    /**
     * Arguments resolve in constructor order.
     */
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        GetProfileListUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
