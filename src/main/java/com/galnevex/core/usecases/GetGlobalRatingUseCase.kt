/*
 * Returns the channel repository's flow of the global rating, a Float, for the given asset id
 * string.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class GetGlobalRatingUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<Float, String>() {

    override suspend fun execute(params: String): Flow<Float> =
        channelRepository.getGlobalRating(params)
}
