/*
 * Fetches advertisement info for an id and an advertisement type through the channel repository
 * and emits it as an IAsset.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class GetAdInfoUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<IAsset, Pair<String, AdvertisementTypes>>() {

    /**
     * params.first is the id and params.second the advertisement type; both go out unchanged.
     */
    override suspend fun execute(params: Pair<String, AdvertisementTypes>): Flow<IAsset> =
        channelRepository.getAdInfo(params.first, params.second)
}
