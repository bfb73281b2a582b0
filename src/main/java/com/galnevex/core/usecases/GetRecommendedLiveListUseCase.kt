/*
 * Asks the channel repository for live programmes recommended for a given asset and returns that
 * flow as it comes.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class GetRecommendedLiveListUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<Program>, IAsset>() {

    /**
     * Any IAsset may be passed, and no filtering by type or null is done, so the repository's
     * emissions reach the caller directly.
     */
    override suspend fun execute(params: IAsset): Flow<List<Program>> =
        channelRepository.getLiveRecommendationList(params)
}
