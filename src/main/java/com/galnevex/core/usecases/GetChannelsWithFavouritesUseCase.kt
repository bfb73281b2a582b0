package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.utils.toFilterString
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetChannelsWithFavouritesUseCase(
    private val channelRepository: ChannelRepository,
    private val favouriteChannelsRepository: FavouriteChannelsRepository
) : FlowUseCase<List<AbstractMediaElement>, ChannelFilter>() {

    override suspend fun execute(params: ChannelFilter): Flow<List<AbstractMediaElement>> =
        channelRepository.getChannelsUserSubscribed(filterQuery = params.filters.toFilterString().orEmpty()).map { channels ->
            // The favourite channels, which the service names by the dial (or id) they were added
            // under; the channel list gives the rest of each one.
            favouriteChannelsRepository.addFavouritesToChannelList(channels, false).first()
                .map { favourite ->
                    channels.firstOrNull { it.id == favourite.id || it.getDial().toString() == favourite.id }
                        ?.also { it.isFavourite = true } ?: favourite
                }
                .map { channel -> AbstractMediaElement.mapIAssetToAbstractMediaElement(channel).also { it.isFavorite = channel.isFavourite } }
        }
}
