/*
 * Purchases a media element through the subscriptions repository and gets back a PlayableItem
 * rather than a plain response.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class PurchaseVodInfoPageUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<PlayableItem, AbstractMediaElement>() {

    /**
     * The element is passed whole and the PlayableItem flow is returned unchanged, with no null or
     * failure handling here.
     */
    override suspend fun execute(params: AbstractMediaElement): Flow<PlayableItem> =
        subscriptionsRepository.purchaseVodPlayableItem(params)
}
