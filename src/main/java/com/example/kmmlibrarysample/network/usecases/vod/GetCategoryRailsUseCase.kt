package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetCategoryRailsUseCase {
    private val repository = CatalogRepository()

    /**
     * The rails of a category page: pageId is the navigation target, startAt and itemsCount page
     * the rails, needItemsInRailCount is how many items each rail brings, sortingId the parent.
     */
    operator fun invoke(
        categoryID: String,
        subCategoryID: String,
        pageId: String,
        startAt: Int?,
        itemsCount: Int?,
        needItemsInRailCount: Int?,
        sortingId: String?,
        completion: (String) -> Unit
    ) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            completion(
                repository.getCategoryLayoutRails(
                    categoryID, subCategoryID, pageId, startAt, itemsCount, needItemsInRailCount, sortingId
                )
            )
        }
    }
}
