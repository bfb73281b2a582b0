/*
 * Koin definition that builds RefreshBlocksElementsUseCase with one dependency taken from the
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.RefreshBlocksElementsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshBlocksElementsUseCaseFactory : Function2<Scope, DefinitionParameters, RefreshBlocksElementsUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RefreshBlocksElementsUseCase {
        // The parameters passed as it are never consulted.
        return RefreshBlocksElementsUseCase(
            scope.get()
        )
    }
}
