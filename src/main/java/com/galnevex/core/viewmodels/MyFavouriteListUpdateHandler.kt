/*
 * Finds the first element named FAVOURITES in an updated block list and reloads its rails through
 * the view model. If the list has no such element, nothing happens.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.blocks.BlockElement

internal class MyFavouriteListUpdateHandler(
    private val viewModel: RailsViewModel,
) : (List<BlockElement>) -> Unit {
    override operator fun invoke(it: List<BlockElement>) {
        val myFavouriteList =
            it.firstOrNull { blockElement ->
                blockElement.name == "FAVOURITES"
            }
        myFavouriteList?.let { blockElement -> viewModel.loadRailsFromBlockElement(blockElement) }
    }
}
