/*
 * Fetches extra information about a series, keyed by a string, from the channel repository and
 * returns the resulting asset flow unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class GetSeriesExtraInfoUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<IAsset, String>() {

    override suspend fun execute(params: String): Flow<IAsset> =
        channelRepository.getExtraInfoOfSeries(params)
}
