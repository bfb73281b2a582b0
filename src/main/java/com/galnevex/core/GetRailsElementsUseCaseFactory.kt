/*
 * Assembles a GetRailsElementsUseCase from five dependencies resolved out of one Koin scope:
 * subscriptions, subscription offers, block elements, client configuration and preferences. The
 * object holds no state, so it can serve every resolution.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetRailsElementsUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRailsElementsUseCaseFactory: (Scope, DefinitionParameters) -> GetRailsElementsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRailsElementsUseCase {
        // Each get resolves by type, so the call order only has to match the constructor's
        // positional parameters.
        return GetRailsElementsUseCase(scope.get<SubscriptionsRepository>(), scope.get<SubscriptionOfferRepository>(),scope.get<BlocksElementsRepository>(), scope.get<ClientConfigurationProvider>(), scope.get<PreferenceService>())
    }
}
