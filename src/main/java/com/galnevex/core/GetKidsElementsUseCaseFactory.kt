/*
 * Koin definition function that builds a GetKidsElementsUseCase from the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetKidsElementsUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetKidsElementsUseCaseFactory : (Scope, DefinitionParameters) -> GetKidsElementsUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters): GetKidsElementsUseCase {
        // Each call makes a new instance, and the lookup throws if no BlocksElementsRepository can
        // be resolved.
        return GetKidsElementsUseCase(factory.get<BlocksElementsRepository>())
    }
}
