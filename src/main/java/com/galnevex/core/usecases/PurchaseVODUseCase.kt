/*
 * Buys a transactional video item by passing a TVODPurchaseRequest to the subscriptions
 * repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.subscription.TVODPurchaseRequest
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class PurchaseVODUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<SimpleResponse, TVODPurchaseRequest>() {

    /**
     * The SimpleResponse comes back untouched, so a refused purchase still emits a value and the
     * caller must recognise it.
     */
    override suspend fun execute(params: TVODPurchaseRequest): Flow<SimpleResponse> =
        subscriptionsRepository.purchaseTVOD(params)
}
