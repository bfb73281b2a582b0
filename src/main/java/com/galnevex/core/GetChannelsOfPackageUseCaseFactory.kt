/*
 * Builds a GetChannelsOfPackageUseCase for Koin by resolving two repositories from the scope and
 * passing them to the constructor.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetChannelsOfPackageUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetChannelsOfPackageUseCaseFactory : Function2<Scope, DefinitionParameters, GetChannelsOfPackageUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetChannelsOfPackageUseCase {
        // The subscriptions repository is resolved first and the channel repository second, and
        // the use case takes them in that order; parameters is unused.
        return GetChannelsOfPackageUseCase(scope.get<SubscriptionsRepository>(), scope.get<ChannelRepository>())
    }
}
