/*
 * Calls resetCacheChannelsForPlayer on the channel repository; it takes no input and emits Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class ResetCacheChannelsForPlayerUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit): Flow<Unit> =
        channelRepository.resetCacheChannelsForPlayer()
}
