/*
 * Koin definition function that builds a CacheEpgEventsOnInitUseCase from three repositories
 * resolved in the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CacheEpgEventsOnInitUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheEpgEventsOnInitUseCaseFactory : (Scope, DefinitionParameters) -> CacheEpgEventsOnInitUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : CacheEpgEventsOnInitUseCase {
        // The repositories are resolved left to right in constructor order (channel,
        // subscriptions, profile), and any missing definition makes the whole build fail.
        return CacheEpgEventsOnInitUseCase(factory.get<ChannelRepository>(), factory.get<SubscriptionsRepository>(), factory.get<ProfileRepository>())
    }
}
