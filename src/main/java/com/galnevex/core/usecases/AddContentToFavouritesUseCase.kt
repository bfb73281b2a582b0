/*
 * Adds an id to the favourites through the channel repository and passes the wishlist type on as
 * its enum name.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow

class AddContentToFavouritesUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<Unit, Pair<String, WishlistTypes>>() {

    /**
     * params.first goes to addToFavourites unchanged; params.second.name turns the WishlistTypes
     * constant into the string the repository takes.
     */
    override suspend fun execute(params: Pair<String, WishlistTypes>): Flow<Unit> =
        channelRepository.addToFavourites(params.first, params.second.name)
}
