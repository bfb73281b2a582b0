/*
 * Serves slices of an in-memory list to the paging library, reporting the list size as the total.
 */
package com.galnevex.core.pagination

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource

/** Pages through a list that is already in memory. */
class ListDataSource<T>(private val items: List<T>) : PaginationFactory<T>() {

    override fun getDataSource(): DataSource<Int, T> = object : PositionalDataSource<T>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
            val position = computeInitialLoadPosition(params, items.size)
            val size = computeInitialLoadSize(params, position, items.size)
            // The paging helpers clamp position and size to the list, so the slice stays in range.
            callback.onResult(items.subList(position, position + size), position, items.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
            val end = minOf(params.startPosition + params.loadSize, items.size)
            // Example: 25 items, start 20, size 10 give items 20 to 24; a start at or past the end
            // gives an empty page.
            callback.onResult(if (params.startPosition < end) items.subList(params.startPosition, end) else emptyList())
        }
    }
}
