/*
 * Builds a GetPackagesOfChannel use case on the SubscriptionOfferRepository resolved from the Koin
 * scope; each call yields a new instance and ignores DefinitionParameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPackagesOfChannel
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPackagesOfChannelFactory: (Scope, DefinitionParameters) -> GetPackagesOfChannel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPackagesOfChannel {
        return GetPackagesOfChannel(scope.get<SubscriptionOfferRepository>())
    }
}
