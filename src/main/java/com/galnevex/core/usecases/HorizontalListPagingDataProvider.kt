package com.galnevex.core.usecases

import kotlinx.coroutines.flow.Flow

/** Reads one page of a horizontal list through the given loader (start index, number of items). */
class HorizontalListPagingDataProvider<T>(private val loadPage: (Int, Int) -> Flow<List<T>>) {

    fun getPaginatedData(startIndex: Int, numberOfItems: Int): Flow<List<T>> = loadPage(startIndex, numberOfItems)
}

/** The programmes asked for in one page of a channel schedule. */
internal const val SCHEDULE_PAGE_SIZE = 50
