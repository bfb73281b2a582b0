/*
 * Fetches the season assets for the given parameters from the channel repository. A null content
 * type is sent as an empty string, and the other fields pass through unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.asset.ExtendedAssetParams
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class GetExtendedInfoUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<IAsset>, ExtendedAssetParams>() {

    override suspend fun execute(params: ExtendedAssetParams): Flow<List<IAsset>> =
        channelRepository.getSeasons(params.contentType.orEmpty(), params.extendedId, params.recordingId, params.recordingFilters)
}
