/*
 * Returns the subscription repository's flow of subscription packages unchanged; the Unit
 * parameter carries nothing, so every call asks for the same list.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SubscriptionPackage
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetHouseholdSubscriptionsUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<List<SubscriptionPackage>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<SubscriptionPackage>> =
        subscriptionsRepository.getSubscriptions()
}
