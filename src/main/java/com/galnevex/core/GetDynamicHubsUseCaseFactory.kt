/*
 * Builds a GetDynamicHubsUseCase for Koin from the BlocksElementsRepository in the requesting
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetDynamicHubsUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDynamicHubsUseCaseFactory : (Scope, DefinitionParameters) -> GetDynamicHubsUseCase {
    /**
     * The hub rails factory uses the same repository type, and the parameters here are ignored.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetDynamicHubsUseCase =
        GetDynamicHubsUseCase(
            factory.get<BlocksElementsRepository>(),
        )
}
