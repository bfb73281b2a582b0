/*
 * Requests the rails of a category page, with optional pagination and the parent id passed as the
 * sorting id. It suspends until RailsCallback sends the pages and closes the channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetCategoryRailsUseCase
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.network.mediakind.domain.model.Page
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<Page>>.produceRailsForFolder(railId: String, filterId: String, paginationRange: PaginationRange?, parentId: String) {

    val gcruc = GetCategoryRailsUseCase()
    // No subcategory is sent, and 15 items per rail are requested. A null range leaves the start
    // and count null.
    gcruc.invoke(
        categoryID = railId,
        subCategoryID = "",
        pageId = filterId,
        startAt = paginationRange?.from,
        itemsCount = paginationRange?.count,
        needItemsInRailCount = 15,
        sortingId = parentId,
        RailsCallback(this))

    awaitClose()
}
