/*
 * Forwards search calls to the remote source and keeps search history in preferences. Each history
 * key combines the current profile id, read from preferences on every call, with a language, so a
 * profile change switches to another list. Trending elements lose their nulls, and suggestions
 * fall back to an empty list.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.search.RegisterSearchEventParams
import com.galnevex.common.domain.search.SearchGenre
import com.galnevex.common.domain.search.SearchInputElement
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.common.domain.section.SectionItem
import com.galnevex.network.cloud.datasource.SearchRemoteDataSource
import com.galnevex.network.cloud.repository.SearchRepository
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

/**
 * Searches go to the remote source; a source with no suggestions gives an empty list. Each
 * profile's search history is kept on the device per language (the station of the elements the
 * caller saves), newest first, one entry per name, at most HISTORY_SIZE entries.
 */
class SearchRepositoryImpl(
    private val remote: SearchRemoteDataSource,
    private val preferenceService: PreferenceService
) : SearchRepository {

    private val history = PreferenceListStore(preferenceService, object : TypeToken<List<SearchInputElement>>() {})

    override suspend fun getTrendingRailInfo(): Flow<SectionItem?> = remote.getTrendingRailInfo()

    override suspend fun getTrendingRailElements(uri: String?): Flow<List<IAsset>> =
        remote.getTrendingRailElements(uri).map { it.orEmpty().filterNotNull() }

    override suspend fun registerSearchEvent(params: RegisterSearchEventParams): Flow<Unit?> = remote.registerSearchEvent(params)

    override suspend fun searchSuggest(searchValue: String): Flow<List<IAsset?>?> =
        remote.searchSuggest(searchValue).onEmpty { emit(emptyList()) }

    override suspend fun searchAll(params: SearchParams): Flow<List<IAsset?>?> = remote.searchAll(params)

    override suspend fun searchVodElements(params: SearchParams): Flow<List<IAsset?>?> = remote.searchVodElements(params)

    override suspend fun searchElements(params: SearchParams): Flow<List<IAsset?>?> = remote.searchElements(params)

    override suspend fun searchGenreList(): Flow<List<SearchGenre?>?> = remote.searchGenreList()

    override suspend fun getSearchHistory(language: String): Flow<List<SearchInputElement>> = flowOf(history.read(key(language)))

    override suspend fun setSearchHistoryElement(element: SearchInputElement) {
        // The element's station field serves as the language part of the key.
        val key = key(element.station)
        // A repeated name moves to the front without growing the list. A new name on a full list
        // of ten drops the oldest entry.
        history.write(key, (listOf(element) + history.read(key).filter { it.name != element.name }).take(HISTORY_SIZE))
    }

    override suspend fun removeAllSearchHistory(language: String) {
        // Deletes the preference entirely; later reads then give an empty list.
        preferenceService.removePreference(key(language))
    }

    /**
     * Without a stored profile id the key has an empty profile segment, so all such searches share
     * one history per language.
     */
    private fun key(language: String) = "SEARCH_HISTORY_${preferenceService.getPreference("PROFILE_ID").orEmpty()}_$language"

    companion object {
        const val HISTORY_SIZE = 10
    }
}
