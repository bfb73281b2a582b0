/*
 * Sends a season purchase request to the subscriptions repository and returns its SimpleResponse
 * flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SeasonPurchaseRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class PurchaseSeasonUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<SimpleResponse, SeasonPurchaseRequest>() {

    /**
     * The outcome is not checked here, so callers must read the response's success field
     * themselves; a refusal raises no exception.
     */
    override suspend fun execute(params: SeasonPurchaseRequest): Flow<SimpleResponse> =
        subscriptionsRepository.purchaseSeason(params)
}
