/*
 * Reports whether the household has any subscription by checking the subscriptions list.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CheckHouseholdStatusUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<Boolean, Unit>() {

    /**
     * Each emitted list maps to true when it is non-empty; an empty list yields false, not an
     * error.
     */
    override suspend fun execute(params: Unit): Flow<Boolean> =
        subscriptionsRepository.getSubscriptions().map { it.isNotEmpty() }
}
