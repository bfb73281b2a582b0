/*
 * Resolves a live event for a channel the user is subscribed to: the subscribed channel list is
 * searched for the given channel id, and that channel plus the event id go to the extra info
 * repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.db.flowFlatMap

import kotlinx.coroutines.flow.Flow

/**
 * Use case that retrieves channel live event information. Returns a flow with the live channel content.
 */
class GetChannelEventUseCase(
    private val channelRepository: ChannelRepository,
    private val extraInfoRepository: ExtraInfoRepository
) : FlowUseCase<AssetLive, GetChannelEventUseCase.Params>() {

    data class Params(
        val eventId: String,
        val channelId: String
    )

    /**
     * The lambda throws NoSuchElementException when no subscribed channel has params.channelId.
     */
    override suspend fun execute(params: Params): Flow<AssetLive> =
        channelRepository
            .getChannelsUserSubscribed()
            .flowFlatMap { channels ->
                val channel = channels.first { it.idAsset == params.channelId }
                extraInfoRepository.getLiveEvent(channel, params.eventId)
            }
}
