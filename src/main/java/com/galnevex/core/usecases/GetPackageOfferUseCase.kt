/*
 * Fetches a package offer for a subscription offer request as a flow of media elements.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetPackageOfferUseCase(
    private val subscriptionOfferRepository: SubscriptionOfferRepository
) : FlowUseCase<AbstractMediaElement, SubscriptionOfferRequest>() {


    override suspend fun execute(params: SubscriptionOfferRequest): Flow<AbstractMediaElement> {
        // Null emissions are skipped. If the repository emits only nulls, the flow completes
        // without emitting anything.
        return subscriptionOfferRepository.getPackage(params).filterNotNull()
    }
}
