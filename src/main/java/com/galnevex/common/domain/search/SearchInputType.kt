/*
 * Where a search input row comes from: the history or the suggestions.
 */
package com.galnevex.common.domain.search

enum class SearchInputType {
    SEARCH_HISTORY,
    SEARCH_SUGGESTED
}
