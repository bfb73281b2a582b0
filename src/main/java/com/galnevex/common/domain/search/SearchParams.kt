package com.galnevex.common.domain.search

/**
 * A search: the text (or the genre's id when searching by genre).
 */
data class SearchParams(
    val text: String,
    val searchByType: SearchByType = SearchByType.NONE
)
