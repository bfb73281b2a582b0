/*
 * Loads the episodes of a season as a flow, using the recording lookup when a recording id is
 * present and the plain season lookup otherwise.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.asset.ExtendedAssetParams
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetSeasonsUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<IAsset>, ExtendedAssetParams>() {

    override suspend fun execute(params: ExtendedAssetParams): Flow<List<IAsset>> =
        if (params.recordingId.isNullOrEmpty()) {
            channelRepository.getEpisodesOfSeason(params.id).flowFlatMap { episodes -> flowOf(episodes) }
        } else {
            channelRepository.getEpisodesOfSeasonRecording(
                params.id,
                params.recordingId,
                params.recordingFilters
            ).flowFlatMap { episodes -> flowOf(episodes) }
        }
}
