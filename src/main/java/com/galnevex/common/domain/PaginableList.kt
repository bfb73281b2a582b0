package com.galnevex.common.domain

/**
 * A page of items, and whether more pages follow.
 */
data class PaginableList<T>(
    val items: List<T>,
    val hasMoreItems: Boolean,
    val totalAssets: Int = items.size
) {
    companion object {
        fun <T> toPaginableList(items: List<T>, hasMoreItems: Boolean): PaginableList<T> =
            PaginableList(items, hasMoreItems)
    }
}
