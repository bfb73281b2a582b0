/*
 * Picks the first element named FAVOURITE_CHANNELS from an updated block list and hands it to the
 * view model. If no element has that name, nothing happens.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.blocks.BlockElement

internal class FavouriteChannelsUpdateHandler(
    private val viewModel: RailsViewModel,
) : (List<BlockElement>) -> Unit {
    override operator fun invoke(it: List<BlockElement>) {
        val favouriteChannels = it.firstOrNull { blockElement -> blockElement.name == "FAVOURITE_CHANNELS" }
        favouriteChannels?.let(viewModel::loadFavouritesFromBlockElement)
    }
}
