package com.galnevex.common.domain.search

/**
 * A row of the search history or suggestions; the remove-all row clears the history.
 */
data class SearchInputElement(
    val id: String?,
    val name: String,
    val station: String = "",
    val searchEntityType: String = "",
    val isRemoveAllElements: Boolean = false
)
