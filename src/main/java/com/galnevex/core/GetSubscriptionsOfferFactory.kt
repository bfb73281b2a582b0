/*
 * Produces a GetSubscriptionsOfferUseCase for Koin by resolving its single dependency, a
 * SubscriptionOfferRepository, from the scope given on each call.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSubscriptionsOfferUseCase
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSubscriptionsOfferFactory : Function2<Scope, DefinitionParameters, GetSubscriptionsOfferUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetSubscriptionsOfferUseCase {
        // A missing SubscriptionOfferRepository definition makes scope.get throw before the use
        // case is built.
        return GetSubscriptionsOfferUseCase(scope.get(SubscriptionOfferRepository::class))
    }
}
