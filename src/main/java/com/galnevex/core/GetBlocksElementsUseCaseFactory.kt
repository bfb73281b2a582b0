/*
 * Creates a GetBlocksElementsUseCase from one dependency resolved from the Koin scope; the
 * definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetBlocksElementsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBlocksElementsUseCaseFactory : (Scope, DefinitionParameters) -> GetBlocksElementsUseCase {
    /**
     * No operator modifier is needed here, because the overridden function-type invoke already
     * carries it.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        GetBlocksElementsUseCase(
            scope.get()
        )
}
