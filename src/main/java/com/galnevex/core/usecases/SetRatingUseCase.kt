/*
 * Sets a rating through the channel repository; the pair's String and Int go to setRating in that
 * order.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class SetRatingUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<Unit, Pair<String, Int>>() {

    override suspend fun execute(params: Pair<String, Int>): Flow<Unit> =
        channelRepository.setRating(params.first, params.second)
}
