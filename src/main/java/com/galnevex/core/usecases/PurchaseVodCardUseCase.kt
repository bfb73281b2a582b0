/*
 * Buys a video-on-demand card for a media element through the subscriptions repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class PurchaseVodCardUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<SimpleResponse, AbstractMediaElement>() {

    /**
     * The whole element goes to purchaseVodCard, and the SimpleResponse is returned uninspected,
     * so the collector handles any failure.
     */
    override suspend fun execute(params: AbstractMediaElement): Flow<SimpleResponse> =
        subscriptionsRepository.purchaseVodCard(params)
}
