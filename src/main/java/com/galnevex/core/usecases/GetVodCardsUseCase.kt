/*
 * Fetches the video-on-demand card blocks from the subscriptions repository;
 * GetUserVodCardsUseCase instead reads cards from the payment repository and maps null to empty.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetVodCardsUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<List<BlockElement>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<BlockElement>> =
        subscriptionsRepository.getVodCards()
}
