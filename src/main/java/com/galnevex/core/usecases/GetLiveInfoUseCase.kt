package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class GetLiveInfoUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<LiveInfo, AssetLive>() {

    override suspend fun execute(params: AssetLive): Flow<LiveInfo> =
        channelRepository.getLivePlayingInfo(params)
}
