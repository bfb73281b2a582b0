/*
 * Fetches the subscription offer blocks for a request from the offer repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSubscriptionsOfferUseCase(
    private val subscriptionOfferRepository: SubscriptionOfferRepository
) : FlowUseCase<List<BlockElement>, SubscriptionOfferRequest>() {

    /**
     * A null emission is replaced by an empty list, so collectors get [] rather than null; unlike
     * the search use cases, null items inside a list are kept.
     */
    override suspend fun execute(params: SubscriptionOfferRequest): Flow<List<BlockElement>> =
        subscriptionOfferRepository.getSubscriptionsOffer(params).map { it.orEmpty() }
}
