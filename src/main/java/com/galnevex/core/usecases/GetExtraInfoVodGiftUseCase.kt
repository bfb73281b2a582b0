/*
 * Turns a video id into the virtual channel built for it. The video info is fetched, and for each
 * asset it yields, the first channel matching its championship name and asset type builds the
 * virtual channel that is emitted.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class GetExtraInfoVodGiftUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    val channelRepository: ChannelRepository
) : FlowUseCase<IAsset, String>() {

    override suspend fun execute(params: String): Flow<IAsset> {
        return extraInfoRepository.getVideoInfo(params).filterIsInstance<AssetVod>().flowFlatMap { asset: AssetVod ->
            flow<IAsset> {
                val channel = channelRepository.getChannelsAssets(
                    asset.championshipName,
                    asset.assetType
                ).firstOrNull()
                // If no channel matches or no virtual channel is built, the inner flow ends
                // without emitting, so that video gives the caller no item.
                val virtualChannel = channel?.getVirtualChannel(asset)

                virtualChannel?.let {
                    emit(it)
                }
            }
        }
    }
}
