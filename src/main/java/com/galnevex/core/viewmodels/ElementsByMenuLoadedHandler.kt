/*
 * Handles a loaded list of block elements for a menu. It publishes every element as an empty
 * category and works out how many rails to expect. It then resets the failure count that
 * RailCategoryErrorHandler compares against, asks the view model to load the rails, and refreshes
 * the menu's blocks.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.core.event.postEvent

import timber.log.Timber

internal class ElementsByMenuLoadedHandler(
    private val viewModel: RailsViewModel,
    private val menuSectionTypes: MenuSectionTypes,
) : (List<BlockElement>) -> Unit {
    override operator fun invoke(it: List<BlockElement>) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel blockElements: $it")
        postEvent(
            viewModel.mutableEmptyCategories,
            it.map { blockElement ->
                blockElement.toCategory(clientConfigurationProvider = viewModel.clientConfigurationProvider)
            },
        )
        val hasFilterElement = it.any { blockElement -> blockElement.type == "FILTER" }
        val remotesCount = it.count { blockElement -> blockElement.type != "FILTER" }
        // Every non-filter element is one rail; all filter elements together count as a single rail.
        viewModel.expectedHubRailsCount = remotesCount + if (hasFilterElement) 1 else 0
        // This is reset before loadList so that RailCategoryErrorHandler counts failures from
        // zero. For example, two rails and three filters give an expected count of 3, so three
        // failures flag that no hub item was found.
        viewModel.failedHubCount = 0
        viewModel.loadList(it)
        viewModel.refreshBlocksElementsByMenu(menuSectionTypes)
    }
}
