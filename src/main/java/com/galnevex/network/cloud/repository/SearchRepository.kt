/*
 * Contract for search: trending rails, suggestions, searches by SearchParams, genres, event
 * registration and a per-language search history.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.search.RegisterSearchEventParams
import com.galnevex.common.domain.search.SearchGenre
import com.galnevex.common.domain.search.SearchInputElement
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.common.domain.section.SectionItem
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun getTrendingRailInfo(): Flow<SectionItem?>

    suspend fun getTrendingRailElements(uri: String?): Flow<List<IAsset>>

    suspend fun registerSearchEvent(params: RegisterSearchEventParams): Flow<Unit?>

    /**
     * The list and each element may be null, as in the other search calls, so callers must check
     * both levels.
     */
    suspend fun searchSuggest(searchValue: String): Flow<List<IAsset?>?>

    suspend fun searchAll(params: SearchParams): Flow<List<IAsset?>?>

    suspend fun searchVodElements(params: SearchParams): Flow<List<IAsset?>?>

    suspend fun searchElements(params: SearchParams): Flow<List<IAsset?>?>

    suspend fun searchGenreList(): Flow<List<SearchGenre?>?>

    /**
     * History is read and cleared per language, while setSearchHistoryElement takes only the
     * element.
     */
    suspend fun getSearchHistory(language: String): Flow<List<SearchInputElement>>

    suspend fun setSearchHistoryElement(element: SearchInputElement)

    suspend fun removeAllSearchHistory(language: String)
}
