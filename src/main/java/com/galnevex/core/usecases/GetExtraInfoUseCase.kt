/*
 * Loads the asset for an event through the extra-info repository and drops null emissions. For
 * each emission it sets the reviewer rating from the channel repository's global rating before
 * passing the asset on.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetExtraInfoUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    private val channelRepository: ChannelRepository
) : FlowUseCase<IAsset, ExtraInfoEventParams>() {

    /**
     * A null event id is sent as an empty string. The rating is the first Float of its flow,
     * stored as text, so 4.5f becomes "4.5".
     */
    override suspend fun execute(params: ExtraInfoEventParams): Flow<IAsset> =
        extraInfoRepository.getChannel(params.eventId.orEmpty(), params.channelId, params.startDate, params.isProgram)
            .filterNotNull()
            .map { asset ->
                // The global rating becomes the reviewer rating; a failed lookup keeps the asset as it came.
                runCatching { channelRepository.getGlobalRating(asset.idAsset).first() }.getOrNull()?.let { asset.reviewerRating = it.toString() }
                asset
            }
}
