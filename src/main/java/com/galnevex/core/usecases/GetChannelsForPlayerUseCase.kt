/*
 * Fetches the channel list the player uses from the channel repository; no input is needed.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class GetChannelsForPlayerUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<IAsset>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<IAsset>> =
        channelRepository.getChannelsForPlayer()
}
