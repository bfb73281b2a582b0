/*
 * Loads DVR info and the channel list as two flows and combines them, so a new emission from
 * either rebuilds the result from the latest value of both. Each program in the recording,
 * recorded, scheduled and failured lists is linked to its channel, and the same DvrInfo object is
 * changed in place and emitted again.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.core.utils.toFilterString
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.DvrRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetDvrInfoUseCase(private val dvrRepository: DvrRepository, private val channelRepository: ChannelRepository) : FlowUseCase<DvrInfo, GetDvrInfoUseCase.Params>() {

    /**
     * The default channel filter is a new ChannelFilter built for each Params instance that omits
     * it.
     */
    data class Params(val typeFilter: String?, val stateFilter: String?, val orderBy: String?, val lang: String?, val channelsFilter: ChannelFilter = ChannelFilter().addForceGhostFilter())

    override suspend fun execute(parameters: Params): Flow<DvrInfo> {
        val dvrInfoFlow = dvrRepository.getDvrInfo(parameters.typeFilter, parameters.stateFilter, parameters.orderBy, parameters.lang)
        /**
         * The filter list is turned into one string with toFilterString before it goes to the
         * repository.
         */
        val channelsFlow = channelRepository.getChannels(false, parameters.channelsFilter.filters.toFilterString())

        // Attach a copy of the matching channel, carrying the program's play id, to every DVR program
        return dvrInfoFlow.combine(channelsFlow) { dvrInfo, channels ->
            dvrInfo
                .apply {
                    // A null list is skipped. A program whose channelId matches no channel keeps
                    // its earlier selectedAsset. If two channels share an id, find takes the
                    // first. Setting playId on the copy leaves the shared channel list unchanged.
                    recording?.forEach { dvr ->
                        channels.find { c -> c.id == dvr.channelId }?.copy()?.apply { playId = dvr.playId ?: "" }?.also { dvr.selectedAsset = it }
                    }
                    recorded?.forEach { dvr ->
                        channels.find { c -> c.id == dvr.channelId }?.copy()?.apply { playId = dvr.playId ?: "" }?.also { dvr.selectedAsset = it }
                    }
                    scheduled?.forEach { dvr ->
                        channels.find { c -> c.id == dvr.channelId }?.copy()?.apply { playId = dvr.playId ?: "" }?.also { dvr.selectedAsset = it }
                    }
                    failured?.forEach { dvr ->
                        channels.find { c -> c.id == dvr.channelId }?.copy()?.apply { playId = dvr.playId ?: "" }?.also { dvr.selectedAsset = it }
                    }
                }
        }
    }
}
