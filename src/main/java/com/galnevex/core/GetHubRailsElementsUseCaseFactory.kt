/*
 * Builds a GetHubRailsElementsUseCase for Koin, injecting the BlocksElementsRepository found in
 * the given scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetHubRailsElementsUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHubRailsElementsUseCaseFactory : (Scope, DefinitionParameters) -> GetHubRailsElementsUseCase {
    /**
     * A fresh use case is made on each call, and get throws if the repository has no definition.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetHubRailsElementsUseCase =
        GetHubRailsElementsUseCase(
            factory.get<BlocksElementsRepository>(),
        )
}
