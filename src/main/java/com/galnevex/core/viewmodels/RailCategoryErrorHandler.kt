/*
 * Counts each failed rail category load. When the count equals the expected rail count set by the
 * load handlers, it flags that no hub item was found.
 */
package com.galnevex.core.viewmodels

import com.galnevex.network.cloud.exception.EmptyCategoryException

import timber.log.Timber

internal class RailCategoryErrorHandler(
    private val viewModel: RailsViewModel,
) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        Timber.e("launchRailCategoryUseCase throwable: $it")
        viewModel.failedHubCount++
        if (viewModel.failedHubCount == viewModel.expectedHubRailsCount) {
            viewModel.mutableNoHubItemFound.postValue(true)
        }
        // Empty categories are also removed from the view model by their title and id.
        if (it is EmptyCategoryException) {
            viewModel.remoteItem(it.categoryTitle, it.categoryId)
        }
    }
}
