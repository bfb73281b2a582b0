/*
 * Handles a loaded hub element list. It publishes the elements as empty categories and expects one
 * rail per element, with no grouping of filters. It resets the failure count, loads the rails, and
 * then refreshes using the view model's own menuSectionTypes rather than one passed in.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.core.event.postEvent

import timber.log.Timber

internal class HubElementsByMenuLoadedHandler(
    private val viewModel: RailsViewModel,
) : (List<BlockElement>) -> Unit {
    override operator fun invoke(it: List<BlockElement>) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel blockHubElements: $it")
        postEvent(
            viewModel.mutableEmptyCategories,
            it.map { blockElement ->
                blockElement.toCategory(clientConfigurationProvider = viewModel.clientConfigurationProvider)
            },
        )
        viewModel.expectedHubRailsCount = it.size
        viewModel.failedHubCount = 0
        viewModel.loadList(it)
        viewModel.refreshBlocksElementsByMenu(viewModel.menuSectionTypes)
    }
}
