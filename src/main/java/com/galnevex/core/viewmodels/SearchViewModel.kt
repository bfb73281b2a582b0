/*
 * Backs the search screen: each public method launches a use case in viewModelScope and posts its
 * result into a private MutableLiveData, which is exposed read-only. Most calls also move the
 * inherited mutableState through LOADING, then SUCCESS or ERROR. Every search that takes text
 * first posts that text to mutableQuery, and getSearchAll later compares against it.
 * suggestedAndHistoryData merges search history with suggestions drawn from searchCategories into
 * one tagged list for the input dropdown, choosing between them by sequenceToSearch. Trending
 * items depend on call order: getTrendingRailInfo must have delivered its value before
 * getTrendingRailItems reads it.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.search.RegisterSearchEventParams
import com.galnevex.common.domain.search.SearchByType
import com.galnevex.common.domain.search.SearchGenre
import com.galnevex.common.domain.search.SearchInputElement
import com.galnevex.common.domain.search.SearchInputType
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.common.domain.section.SectionItem
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.DeleteSearchHistoryElementsUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetCompleteSearchAllUseCase
import com.galnevex.core.usecases.GetCompleteSearchUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetSearchChannelUseCase
import com.galnevex.core.usecases.GetSearchGenreListUseCase
import com.galnevex.core.usecases.GetSearchHistoryUseCase
import com.galnevex.core.usecases.GetSearchResultsUseCase
import com.galnevex.core.usecases.GetSearchSuggestUseCase
import com.galnevex.core.usecases.GetTrendingRailCategoryUseCase
import com.galnevex.core.usecases.GetTrendingRailsInfoUseCase
import com.galnevex.core.usecases.RegisterSeachEventUseCase
import com.galnevex.core.usecases.SetSearchHistoryElementUseCase
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * getLiveInfoUseCase and getBookmarkUseCase are passed to the base class as well as kept here;
 * getPastEvent also calls getLiveInfoUseCase directly.
 */
class SearchViewModel(
    private val getSearchResultsUseCase: GetSearchResultsUseCase,
    private val getSearchChannelUseCase: GetSearchChannelUseCase,
    private val getLiveInfoUseCase: GetLiveInfoUseCase,
    private val getChannelUseCase: GetChannelUseCase,
    private val searchUseCase: GetCompleteSearchUseCase,
    private val searchAllUseCase: GetCompleteSearchAllUseCase,
    private val getSearchHistoryUseCase: GetSearchHistoryUseCase,
    private val setSearchHistoryUseCase: SetSearchHistoryElementUseCase,
    private val deleteSearchHistoryElementsUseCase: DeleteSearchHistoryElementsUseCase,
    private val getSearchSuggestUseCase: GetSearchSuggestUseCase,
    private val getSearchGenreListUseCase: GetSearchGenreListUseCase,
    private val registerEventUseCase: RegisterSeachEventUseCase,
    private val getTrendingRailsInfoUseCase: GetTrendingRailsInfoUseCase,
    private val getTrendingRailCategoryUseCase: GetTrendingRailCategoryUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase) {
    /**
     * Held for callers only; no method in this class reads or writes it.
     */
    var lastSelectedFilter: EpgFilter? = null
    /**
     * The text currently in the search input, set by callers; both mediator sources read it to
     * decide between suggestions and history, so it must be updated before new categories or
     * history arrive.
     */
    var sequenceToSearch = ""
    /**
     * Language code captured once at construction; it scopes history reads and deletes and is
     * stored as the station of saved history entries, so a locale change while this instance lives
     * is not picked up.
     */
    private val currentLocale = Locale.getDefault().language
    private val mutableSearchEvent: MutableLiveData<List<IAsset>> = MutableLiveData()
    /**
     * Holds the most recently requested search text; since it is written with postValue, its value
     * changes only when the main thread applies the post.
     */
    private val mutableQuery: MutableLiveData<String> = MutableLiveData()
    private val mutableSearchChannel: MutableLiveData<List<IAsset>> = MutableLiveData()
    private val mutableChannels: MutableLiveData<List<IAsset>> = MutableLiveData()
    private val mutableRecordings: MutableLiveData<List<IAsset>> = MutableLiveData()
    private val mutableSearchCategories: MutableLiveData<List<SearchCategory>> = MutableLiveData()
    private val mutableSearchHistoryElements: MutableLiveData<List<SearchInputElement>> =
        MutableLiveData()
    /**
     * Posted as a new Event(Unit) on each successful save, so the signal carries no data, only
     * completion.
     */
    private var mutableSetSearchHistoryElement =
        MutableLiveData<Event<Unit>>()
    private var mutableDeleteSearchHistoryElements =
        MutableLiveData<Event<Unit>>()
    private val mutableSearchSuggestElements: MutableLiveData<List<IAsset>> = MutableLiveData()
    /**
     * Recomputed from every categories post, so any of the category searches also refreshes the
     * suggestion list and, through it, the dropdown; getSearchSuggestElements posts its own.
     */
    val searchSuggestElements: LiveData<List<IAsset>> = MediatorLiveData<List<IAsset>>().apply {
        addSource(mutableSearchCategories) { value = SearchCategory.generateSuggestions(it) }
        addSource(mutableSearchSuggestElements) { value = it }
    }
    private val mutableSearchGenres: MutableLiveData<List<SearchGenre>> = MutableLiveData()
    private val mutableSelectedProgram: MutableLiveData<IAsset> = MutableLiveData()
    /**
     * The first member of the pair tells the UI whether the list holds suggestions or history;
     * both sources below write to it, and the last one to fire wins.
     */
    val suggestedAndHistoryData: MediatorLiveData<Pair<SearchInputType, List<SearchInputElement>>> =
        MediatorLiveData()
    private val mutableTrendingRailInfo: MutableLiveData<SectionItem> = MutableLiveData()
    private val mutableTrendingRailCategory: MutableLiveData<SearchCategory> =
        MutableLiveData()

    /**
     * Each getter returns its private mutable holder typed as LiveData, so observers cannot post
     * values themselves.
     */
    val searchEvent: LiveData<List<IAsset>>
        get() {
            return mutableSearchEvent
        }

    val query: LiveData<String>
        get() {
            return mutableQuery
        }

    val searchAssetLive: LiveData<List<IAsset>>
        get() {
            return mutableSearchChannel
        }

    val channels: LiveData<List<IAsset>>
        get() {
            return mutableChannels
        }

    val recordings: LiveData<List<IAsset>>
        get() {
            return mutableRecordings
        }

    val searchCategories: LiveData<List<SearchCategory>>
        get() {
            return mutableSearchCategories
        }

    val searchHistoryElements: LiveData<List<SearchInputElement>>
        get() {
            return mutableSearchHistoryElements
        }

    val setSearchHistoryElement: LiveData<Event<Unit>>
        get() {
            return mutableSetSearchHistoryElement
        }

    val deleteSearchHistoryElements: LiveData<Event<Unit>>
        get() {
            return mutableDeleteSearchHistoryElements
        }

    val searchGenres: LiveData<List<SearchGenre>>
        get() {
            return mutableSearchGenres
        }

    val selectedProgram: LiveData<IAsset>
        get() {
            return mutableSelectedProgram
        }

    val trendingRailInfo: LiveData<SectionItem>
        get() {
            return mutableTrendingRailInfo
        }

    val trendingRailCategory: LiveData<SearchCategory>
        get() {
            return mutableTrendingRailCategory
        }

    init {
        // Suggestions win over history once enough characters were typed; a non-empty history
        // gets a trailing entry that clears it.
        suggestedAndHistoryData.addSource(searchHistoryElements) { elementsHistory ->
            if (searchSuggestElements.value != null) {
                // Both conditions must hold: with sequenceToSearch "ab" and non-empty suggestions,
                // history is still shown; with "abc" the suggestions are shown.
                if (searchSuggestElements.value!!.isNotEmpty() && sequenceToSearch.length >= 3) {
                    // Titles are capitalised with Locale.ROOT before deduplication by name, so
                    // "matrix" and "Matrix" both become "Matrix" and only the first is kept.
                    suggestedAndHistoryData.value = Pair(
                        SearchInputType.SEARCH_SUGGESTED,
                        searchSuggestElements.value!!.map { asset ->
                            SearchInputElement(
                                id = if (asset.assetExternalId.isEmpty()) {
                                    asset.idAsset
                                } else {
                                    asset.idAsset
                                },
                                name = asset.titleAsset.capitalize(Locale.ROOT),
                                station = "",
                                searchEntityType = asset.searchEntityType
                            )
                        }.distinctBy { it.name })
                } else {
                    // History is capped at 10 entries, and a remove-all row is then appended,
                    // giving at most 11 rows; an empty history stays empty with no remove-all row.
                    suggestedAndHistoryData.value = Pair(
                        SearchInputType.SEARCH_HISTORY,
                        elementsHistory.take(10).toMutableList()
                            .apply {
                                if (this.isNotEmpty())
                                    this.add(
                                        SearchInputElement(
                                            id = "",
                                            name = "",
                                            station = "",
                                            isRemoveAllElements = true
                                        )
                                    )
                            })
                }
            } else {
                // Taken when no categories have been posted yet, so there is nothing to suggest;
                // the same 10-entry cap and remove-all row apply.
                suggestedAndHistoryData.value = Pair(
                    SearchInputType.SEARCH_HISTORY,
                    elementsHistory.take(10).toMutableList().apply {
                        if (this.isNotEmpty())
                            this.add(
                                SearchInputElement(
                                    id = "",
                                    name = "",
                                    station = "",
                                    isRemoveAllElements = true
                                )
                            )
                    })
            }
        }

        // Unlike the history source, this path needs only a non-empty sequenceToSearch, not three
        // characters, so a single typed letter with matching categories shows suggestions.
        suggestedAndHistoryData.addSource(searchSuggestElements) { elementsSuggestion ->
            if (sequenceToSearch.isNotEmpty() && elementsSuggestion.isNotEmpty()) {
                suggestedAndHistoryData.value = Pair(
                    SearchInputType.SEARCH_SUGGESTED,
                    elementsSuggestion.map {
                        SearchInputElement(
                            id = if (it.assetExternalId.isEmpty()) {
                                it.idAsset
                            } else {
                                it.idAsset
                            },
                            name = it.titleAsset.capitalize(Locale.ROOT),
                            station = "",
                            searchEntityType = it.searchEntityType
                        )
                    }.distinctBy { it.name })
            } else {
                // This fallback copies the whole history without the 10-entry cap used above; if
                // history has never been loaded, it emits an empty history list.
                suggestedAndHistoryData.value = Pair(
                    SearchInputType.SEARCH_HISTORY,
                    searchHistoryElements.value?.toMutableList().apply {
                        if (this != null && this.isNotEmpty())
                            this.add(
                                SearchInputElement(
                                    id = "",
                                    name = "",
                                    station = "",
                                    isRemoveAllElements = true
                                )
                            )
                    } ?: listOf())
            }
        }
    }

    /**
     * Free-text search with SearchByType.NONE whose results go to searchEvent; the query is posted
     * before the request, so updateSearch can later repeat it.
     */
    fun getSearchEvents(value: String) {
        mutableQuery.postValue(value)
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getSearchResultsUseCase.invoke(
                params = SearchParams(
                    value,
                    SearchByType.NONE
                ),
                onSuccess = {
                    mutableSearchEvent.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * Same flow as getSearchEvents, but the text is sent with SearchByType.GENRE, so it is treated
     * as a genre rather than free text.
     */
    fun getSearchByGenre(value: String) {
        mutableQuery.postValue(value)
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getSearchResultsUseCase.invoke(
                params = SearchParams(
                    value,
                    SearchByType.GENRE
                ),
                onSuccess = {
                    mutableSearchEvent.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * The success callback drops stale responses: if "star" is requested, then "stars", and the
     * "star" reply arrives after "stars" was applied to mutableQuery, the "star" categories are
     * discarded. SUCCESS is still posted either way.
     */
    fun getSearchAll(value: String) {
        mutableQuery.postValue(value)
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            searchAllUseCase.invoke(params = SearchParams(
                value,
                SearchByType.NONE
            ),
                onSuccess = {
                    if (mutableQuery.value == value) mutableSearchCategories.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * Genre variant of getSearchAll; it posts categories without comparing against mutableQuery.
     */
    fun getSearchAllByGenre(value: String) {
        mutableQuery.postValue(value)
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            searchAllUseCase.invoke(params = SearchParams(
                value,
                SearchByType.GENRE
            ),
                onSuccess = {
                    mutableSearchCategories.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * Repeats both the event search and the channel search for the stored query, but only when it
     * has at least 3 characters; with "ab" nothing is sent.
     */
    fun updateSearch() {
        if (mutableQuery.value.orEmpty().length >= 3) {
            getSearchEvents(mutableQuery.value.orEmpty())
            searchChannels(mutableQuery.value.orEmpty())
        }
    }

    /**
     * Splits one result list by asset type: assets typed "DVR" go to recordings and all others go
     * to searchAssetLive. Unlike the text searches, it does not post to mutableQuery.
     */
    fun searchChannels(params: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getSearchChannelUseCase.invoke(
                params = params,
                onSuccess = {
                    mutableSearchChannel.postValue(it.filter { asset ->
                        asset.type != "DVR"
                    })
                    mutableRecordings.postValue(it.filter { asset ->
                        asset.type == "DVR"
                    })
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * isATV is true only when the configured device type is DEVICE_ANDROID_TV; every other
     * device type sends false.
     */
    fun getChannels() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getChannelUseCase.invoke(
                params = ChannelFilter(
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ),
                onSuccess = {
                    mutableChannels.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * Takes caller-built params, posts their text as the query, and writes the result to
     * searchCategories, which also feeds searchSuggestElements.
     */
    fun getSearchCategories(params: SearchParams) {
        mutableQuery.postValue(params.text)
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            searchUseCase.invoke(
                params = params,
                onSuccess = {
                    mutableSearchCategories.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * On failure an empty list is posted, so the mediator still fires and the dropdown shows no
     * history instead of keeping stale entries. Loading state is not touched.
     */
    fun getSearchHistoryElements() {
        viewModelScope.launch {
            getSearchHistoryUseCase.invoke(
                params = currentLocale,
                onSuccess = { mutableSearchHistoryElements.postValue(it) },
                onError = { mutableSearchHistoryElements.postValue(emptyList()) }
            )
        }
    }

    /**
     * Stores the given text with an empty id and the current language as station; failures are
     * only logged, and success emits a one-shot Event.
     */
    fun setSearchHistoryElement(searchWithSuccess: String) {
        val element = SearchInputElement(
            id = "",
            name = searchWithSuccess,
            station = currentLocale
        )
        viewModelScope.launch {
            setSearchHistoryUseCase.invoke(
                params = element,
                onSuccess = { mutableSetSearchHistoryElement.postValue(Event(Unit)) },
                onError = { Timber.e(it) }
            )
        }
    }

    /**
     * Deletes the history for the language captured at construction; success emits a one-shot
     * Event and failures are only logged.
     */
    fun deleteSearchHistoryElements() {
        viewModelScope.launch {
            deleteSearchHistoryElementsUseCase.invoke(
                params = currentLocale,
                onSuccess = { mutableDeleteSearchHistoryElements.postValue(Event(Unit)) },
                onError = { Timber.e(it) }
            )
        }
    }

    /**
     * Posts the suggestions returned for params; on error an empty list is posted instead, so
     * observers always receive a value.
     */
    fun getSearchSuggestElements(params: String) {
        viewModelScope.launch {
            getSearchSuggestUseCase.invoke(
                params = params,
                onSuccess = { mutableSearchSuggestElements.postValue(it) },
                onError = { mutableSearchSuggestElements.postValue(emptyList()) }
            )
        }
    }

    /**
     * Loads the genre list with no input; on error an empty list is posted instead of moving
     * mutableState to ERROR.
     */
    fun getSearchGenreList() {
        viewModelScope.launch {
            getSearchGenreListUseCase.invoke(Unit,
                onSuccess = { mutableSearchGenres.postValue(it) },
                onError = { mutableSearchGenres.postValue(emptyList()) }
            )
        }
    }

    /**
     * On success the asset passed in is posted as the selected program, not the use case result;
     * the call only decides whether selection happens and sets the state.
     */
    fun getPastEvent(assetLive: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getLiveInfoUseCase.invoke(
                params = assetLive,
                onSuccess = {
                    mutableSelectedProgram.postValue(assetLive)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * The map must contain both "entityType" and "searchResultId", since getValue throws
     * NoSuchElementException when a key is missing; the use case result is ignored either way.
     */
    fun sendEvent(map: Map<String, String>) {
        try {
            val params = RegisterSearchEventParams(
                entityType = map.getValue("entityType"),
                searchResultId = map.getValue("searchResultId")
            )
            viewModelScope.launch {
                registerEventUseCase.invoke(params = params,
                    onSuccess = {},
                    onError = {}
                )
            }
        } catch (e: Exception) {
            Timber.e("Event Analytics ==> Exception error=${e.message}")
        }
    }

    /**
     * A failure here moves the shared mutableState to ERROR, but success leaves the state
     * unchanged.
     */
    fun getTrendingRailInfo() {
        viewModelScope.launch {
            getTrendingRailsInfoUseCase.invoke(params = Unit,
                onSuccess = { mutableTrendingRailInfo.postValue(it) },
                onError = { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * Reads the current value of mutableTrendingRailInfo, so it relies on a previous
     * getTrendingRailInfo result having been applied on the main thread; errors are only logged
     * and never reach mutableState.
     */
    fun getTrendingRailItems() {
        viewModelScope.launch {
            getTrendingRailCategoryUseCase.invoke(
                params = mutableTrendingRailInfo.value,
                onSuccess = { it.firstOrNull()?.let { category -> mutableTrendingRailCategory.postValue(category) } },
                onError = { Timber.e(it) }
            )
        }
    }
}
