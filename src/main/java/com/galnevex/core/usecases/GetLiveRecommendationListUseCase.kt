/*
 * Pairs the live recommendations for an asset with the user's subscribed channels, giving one
 * AssetLive for each recommended program whose channel is found. Whenever either flow emits,
 * combine reruns the merge with the latest list from each.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.combine

class GetLiveRecommendationListUseCase(
    private val channelRepository: ChannelRepository
) :
    FlowUseCase<List<IAsset>, IAsset>() {
    override suspend fun execute(params: IAsset) =
        channelRepository.getChannelsUserSubscribed().combine(
            channelRepository.getLiveRecommendationList(params)
        ) { channels, epgs ->
            ArrayList<AssetLive>().apply {
                epgs.forEach {
                    // Matches on channel id. A program with no subscribed channel, or whose
                    // channel is not an AssetLive, is dropped.
                    val channel = channels.find { ch ->
                        ch.idAsset == it.channelId
                    } as? AssetLive

                    channel?.copy()?.apply {
                        this.program = it
                        // For catch-up requests the entry takes the program's referenceProgramId
                        // as its id and becomes a CATCHUP_VOD asset.
                        if (params.type == "CATCHUP_VOD") {
                            this.id = it.referenceProgramId
                            this.typeAsset = "CATCHUP_VOD"
                        }
                    }?.let { live -> add(live) }
                }
            }
        }
}
