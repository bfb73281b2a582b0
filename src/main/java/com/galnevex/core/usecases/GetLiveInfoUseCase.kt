/*
 * Resolves the live channel behind an asset and returns the channel repository's playing info for
 * that channel.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.CombinedAsset
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

/** The playing info of a live channel (a combined asset plays its live part). */
class GetLiveInfoUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<LiveInfo, IAsset>() {

    override suspend fun execute(params: IAsset): Flow<LiveInfo> {
        // An AssetLive is used directly and a combined asset gives its live part. Anything else,
        // including a combined asset with no live part, throws IllegalArgumentException when
        // execute is called, before any flow exists.
        val channel = params as? AssetLive ?: (params as? CombinedAsset)?.liveAsset
            ?: throw IllegalArgumentException("${params.idAsset} is not a live channel")
        return channelRepository.getLivePlayingInfo(channel)
    }
}
