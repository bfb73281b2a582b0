/*
 * Builds the list of subscribed channels, narrowed by the filter's query string, with each channel
 * flagged as a favourite or not, and converts that list into media elements. For each emission of
 * subscribed channels, it takes the first favourites list once and matches every channel against
 * it.
 */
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

    /**
     * If toFilterString gives null, orEmpty sends an empty query in its place.
     */
    override suspend fun execute(params: ChannelFilter): Flow<List<AbstractMediaElement>> =
        channelRepository.getChannelsUserSubscribed(filterQuery = params.filters.toFilterString().orEmpty()).map { channels ->
            // The subscribed channels, each marked whether it is among the favourites, which the
            // service names by the dial (or id) they were added under.
            val favourites = favouriteChannelsRepository.addFavouritesToChannelList(channels, false).first().map { it.id }
            // A channel counts as a favourite when either its id or its dial as text is in the
            // list. For example, a favourite stored as "7" marks the channel on dial 7 even if its
            // id differs. isFavourite is also set on the source channel, so the input objects are
            // changed.
            channels.map { channel ->
                channel.isFavourite = channel.id in favourites || channel.getDial().toString() in favourites
                // The flag is copied onto the element after mapping, so the element carries it
                // whatever the mapper copies.
                AbstractMediaElement.mapIAssetToAbstractMediaElement(channel).also { it.isFavorite = channel.isFavourite }
            }
        }
}
