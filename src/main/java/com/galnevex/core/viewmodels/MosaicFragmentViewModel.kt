/*
 * Drives a mosaic (grid) screen by running use cases in viewModelScope and publishing their
 * results through LiveData pairs, each a private mutable holder behind a read-only view. Channels,
 * favourites, rails, search, trending, external lists, DVR recordings and cast-linked assets all
 * end up in the shared category and assets streams, and the inherited view state moves through
 * LOADING, SUCCESS and ERROR. Paging and filtering depend on order: the applied-filter list, with
 * preselectedFilter re-added, is read when getCategoryParams builds a request and when
 * getVodFilters marks pivots. So filters must be set before those calls to take effect. The
 * assetsReset flag records whether the asset list was last cleared or last filled.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.categories.MosaicFilter
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.search.SearchByType
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.common.domain.section.SectionItem
import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.AddMosaicAssetsUseCase
import com.galnevex.core.usecases.FindFilterBySectionTypeRequest
import com.galnevex.core.usecases.FindFilterBySectionTypeUseCase
import com.galnevex.core.usecases.GetAssociatedAssetsWithCastUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.GetCompleteSearchUseCase
import com.galnevex.core.usecases.GetDvrInfoUseCase
import com.galnevex.core.usecases.GetFiltersVodUseCase
import com.galnevex.core.usecases.GetListByFilterExternalIdUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.usecases.GetTrendingRailCategoryUseCase
import com.galnevex.core.usecases.GetTrendingRailsInfoUseCase
import kotlinx.coroutines.launch

/**
 * getLiveInfoUseCase and getBookmarkUseCase go to NavigableToVideoViewModel, and
 * getBookmarkUseCase is also kept as a property here; every other use case is called only from
 * this class.
 */
class MosaicFragmentViewModel(
    private val railsRepository: GetRailCategoryUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val searchUseCase: GetCompleteSearchUseCase,
    private val getChannelUseCase: GetChannelUseCase,
    private val findFilterBySectionTypeUseCase: FindFilterBySectionTypeUseCase,
    private val getChannelsWithFavouritesUseCase: GetChannelsWithFavouritesUseCase,
    private val getListByFilterExternalIdUseCase: GetListByFilterExternalIdUseCase,
    private val addMosaicAssetsUseCase: AddMosaicAssetsUseCase,
    private val getVodFiltersVodUseCase: GetFiltersVodUseCase,
    private val getCastAssociatedAssetUseCase: GetAssociatedAssetsWithCastUseCase,
    private val getDvrInfoUseCase: GetDvrInfoUseCase,
    private val getTrendingRailsInfoUseCase: GetTrendingRailsInfoUseCase,
    private val getTrendingRailCategoryUseCase: GetTrendingRailCategoryUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : NavigableToVideoViewModel(getLiveInfoUseCase,getBookmarkUseCase) {

    /**
     * Set to true by resetAssets, and by addAssets when a page is empty or fails. Set to false by
     * setAssets and setAssetsFromCatalog. Nothing in this class reads it.
     */
    var assetsReset: Boolean = false

    private val mutableQuery: MutableLiveData<String> = MutableLiveData()
    private val mutableCategory: MutableLiveData<Category> = MutableLiveData()
    private val mutableAssets: MutableLiveData<List<AbstractMediaElement>> = MutableLiveData()
    private val mutableSearchCategories: MutableLiveData<List<SearchCategory>> = MutableLiveData()
    private val mutableEmptyFavourites: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val mutableFilters: MutableLiveData<List<VodFilterCategory>> = MutableLiveData()
    /**
     * Starts as an empty list rather than null, so setMosaicPreselectedFilter has a list to copy
     * and append to; with a null value its safe calls would skip the add and store null again.
     */
    private val mutableAppliedFilters = MutableLiveData<List<String>>(emptyList())

    private val mutableErrorFilterEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val query: LiveData<String> = mutableQuery
    val category: LiveData<Category> = mutableCategory
    val assets: LiveData<List<AbstractMediaElement>> = mutableAssets
    val searchCategories: LiveData<List<SearchCategory>> = mutableSearchCategories
    val emptyFavourites: LiveData<Event<Boolean>> = mutableEmptyFavourites
    val filters: LiveData<List<VodFilterCategory>> = mutableFilters
    val appliedFilters: LiveData<List<String>> = mutableAppliedFilters
    val errorFilterEvent: LiveData<Event<Boolean>> = mutableErrorFilterEvent

    /**
     * Held apart from the applied list so setAppliedFilters can re-append it after replacing the
     * list; an empty string means no preselected filter.
     */
    var preselectedFilter: String = ""

    /**
     * Resolves an EpgFilter for the section type and filter, then branches: the literal type
     * "FAVOURITES" goes to findFavourites and any other type to findChannelsByFilter. If the
     * filter lookup fails, an error-visualization category with no assets is published along with
     * ERROR.
     */
    fun findAssetsByTypeAndFilter(type: String, filter: String, numberOfColumns: Int) {
        viewModelScope.launch {
            val request = FindFilterBySectionTypeRequest(type, filter)
            findFilterBySectionTypeUseCase.invoke(
                request,
                onSuccess = { epgFilter ->
                    if (type == "FAVOURITES") {
                        findFavourites(epgFilter, numberOfColumns)
                    } else {
                        findChannelsByFilter(epgFilter, numberOfColumns)
                    }
                },
                onError = {
                    mutableCategory.value = Category(
                        assets = emptyList(),
                        visualization = VisualizationTypes.ERROR_VISUALIZATION,
                        name = ""
                    )
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Lists the channels named by the filter's values; isTv is true only when the configured
     * device type is Android TV. The category id comes from the first channel's identifier, or ""
     * when the list is empty.
     */
    private fun findChannelsByFilter(epgFilter: EpgFilter, numberOfColumns: Int) {
        viewModelScope.launch {
            getChannelUseCase.invoke(
                ChannelFilter(
                    epgFilter.values,
                    emptyList(),
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ),
                onSuccess = {
                    val category =
                        Category(
                            id = it.getOrNull(0)?.getIdentifier() ?: "",
                            name = "",
                            assets = it,
                            visualization = VisualizationTypes.GRID_VISUALIZATION,
                            numberOfColumns = numberOfColumns
                        )
                    if (mutableAssets.value.isNullOrEmpty()) {
                        // Assets are filled only when they are null or empty, so a list already on
                        // screen is kept while the category is still replaced.
                        mutableAssets.postValue(it.map { asset -> AbstractMediaElement.mapIAssetToAbstractMediaElement(asset) })
                    }
                    mutableCategory.postValue(category)
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableCategory.value = Category(
                        assets = emptyList(),
                        visualization = VisualizationTypes.GRID_VISUALIZATION,
                        name = "",
                    )
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Unlike findChannelsByFilter, this always overwrites assets. A null channelsToFilter becomes
     * an empty list, and on failure only the ERROR state is posted while category and assets stay
     * as they were.
     */
    fun getChannels(
        numberOfColumns: Int,
        channelsToFilter: List<String>? = null
    ) {
        viewModelScope.launch {
            getChannelUseCase.invoke(
                ChannelFilter(
                    channelsToFilter ?: emptyList(),
                    emptyList(),
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ),
                onSuccess = {
                    val category =
                        Category(
                            id = it.getOrNull(0)?.getIdentifier() ?: "",
                            name = "",
                            assets = it,
                            visualization = VisualizationTypes.GRID_VISUALIZATION,
                            numberOfColumns = numberOfColumns
                        )
                    mutableAssets.postValue(it.map { asset -> AbstractMediaElement.mapIAssetToAbstractMediaElement(asset) })
                    mutableCategory.postValue(category)
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                onError = {
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * On failure the input category is republished unchanged, so observers still receive a
     * category alongside ERROR.
     */
    fun loadAsset(
        category: Category,
        categoryParams: CategoryParams = CategoryParams(null)
    ) {
        viewModelScope.launch {
            railsRepository.invoke(
                Pair(category, categoryParams),
                onSuccess = {
                    mutableCategory.postValue(it)
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableCategory.postValue(category)
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Loads one page for the category. An empty page sets assetsReset and fires the same
     * emptyFavourites event that findFavourites uses. A non-empty page replaces assets with the
     * returned list. On failure a shuffle-visualization category with the same id and no assets is
     * published.
     */
    fun addAssets(category: Category, paginationRange: PaginationRange) {
        viewModelScope.launch {
            // The request is built by getCategoryParams, so a VodCategory carries the applied
            // filters as they stand at this call.
            addMosaicAssetsUseCase.invoke(
                Pair(category, getCategoryParams(category, paginationRange)),
                onSuccess = {
                    if (it.isEmpty()) {
                        assetsReset = true
                        mutableEmptyFavourites.postValue(Event(true))
                    } else {
                        mutableAssets.postValue(it)
                    }
                },
                onError = {
                    assetsReset = true
                    mutableCategory.value =
                        Category(
                            id = category.id,
                            name = "",
                            assets = emptyList(),
                            visualization = VisualizationTypes.SHUFFLE_VISUALIZATION
                        )
                }
            )
        }
    }

    /**
     * Same request as loadAsset, but it never touches the view state, so the screen does not pass
     * through LOADING, SUCCESS or ERROR while filters are applied.
     */
    fun applyFilters(category: Category, categoryParams: CategoryParams = CategoryParams(null)) {
        viewModelScope.launch {
            railsRepository.invoke(
                Pair(category, categoryParams),
                onSuccess = {
                    mutableCategory.postValue(it)
                },
                onError = {
                    mutableCategory.postValue(category)
                }
            )
        }
    }

    /**
     * Only the literal "MOST_WATCHED_TRENDING" takes the trending path, which ignores value and
     * searchByType; any other type runs a text search.
     */
    fun getSearchCategoriesByType(
        type: String,
        value: String,
        searchByType: SearchByType = SearchByType.NONE
    ) {
        if (type == "MOST_WATCHED_TRENDING") {
            getTrendingRailInfo()
        } else {
            getSearchCategories(value, searchByType)
        }
    }

    /**
     * Two steps: fetch the trending section, then load its items. Only a failure in this first
     * step posts ERROR, and neither step posts LOADING or SUCCESS.
     */
    private fun getTrendingRailInfo() {
        viewModelScope.launch {
            getTrendingRailsInfoUseCase.invoke(
                Unit,
                onSuccess = {
                    getTrendingRailItems(it)
                },
                onError = {
                    getMutableState().postValue(ViewState.ERROR)
                },
            )
        }
    }


    /**
     * Success replaces assets with the trending items; failure is ignored and leaves assets
     * unchanged.
     */
    private fun getTrendingRailItems(section: SectionItem) {
        viewModelScope.launch {
            getTrendingRailCategoryUseCase.invoke(
                section,
                onSuccess = {
                    mutableAssets.postValue(it.flatMap { category -> category.assets }.map { asset -> AbstractMediaElement.mapIAssetToAbstractMediaElement(asset) })
                },
                onError = {},
            )
        }
    }

    /**
     * The query and LOADING are posted before the search starts, so observers see both before any
     * result. Results go to searchCategories, not to assets.
     */
    fun getSearchCategories(value: String, searchByType: SearchByType = SearchByType.NONE) {
        mutableQuery.postValue(value)
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            searchUseCase.invoke(
                SearchParams(value, searchByType),
                onSuccess = {
                    mutableSearchCategories.postValue(it)
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                onError = {
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * An empty favourites list fires the emptyFavourites event and leaves category and assets
     * untouched, yet SUCCESS is still posted. A non-empty list always overwrites both category and
     * assets.
     */
    private fun findFavourites(epgFilter: EpgFilter, numberOfColumns: Int) {
        viewModelScope.launch {
            getChannelsWithFavouritesUseCase.invoke(
                ChannelFilter(
                    epgFilter.values,
                    emptyList(),
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ),
                onSuccess = {
                    if (it.isEmpty()) {
                        mutableEmptyFavourites.postValue(Event(true))
                    } else {
                        mutableCategory.postValue(
                            Category(
                                id = it.getOrNull(0)?.getIdentifier() ?: "",
                                name = "",
                                assets = it,
                                visualization = VisualizationTypes.GRID_VISUALIZATION,
                                numberOfColumns = numberOfColumns
                            )
                        )
                        mutableAssets.postValue(it)
                    }
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableCategory.value = Category(
                        assets = emptyList(),
                        visualization = VisualizationTypes.ERROR_VISUALIZATION,
                        name = "",
                    )
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Clears assetsReset because the list is being filled, not cleared.
     */
    fun setAssets(assets: List<AbstractMediaElement>) {
        assetsReset = false
        mutableAssets.postValue(assets)
    }

    /**
     * Replaces assets with the list for filterTag. Failures are ignored, so assets keep their
     * previous value.
     */
    fun findAssetsByPageExternal(filterTag: String) {
        viewModelScope.launch {
            getListByFilterExternalIdUseCase.invoke(
                filterTag,
                onSuccess = {
                    mutableAssets.postValue(it)
                },
                onError = {}
            )
        }
    }

    /**
     * Flattens every category's assets into one list. The index restarts at 0 for each category:
     * categories holding 2 and 3 assets give indices 0,1,0,1,2. The last argument is 3 for
     * AssetLive items and 7 for all others.
     */
    fun setAssetsFromCatalog(categories: List<Category>) {
        val assets = categories.map {
            it.assets.mapIndexed { index, asset ->
                AbstractMediaElement.mapIAssetToAbstractMediaElement(
                    asset, index,
                    if (asset is AssetLive) 3
                    else 7
                )
            }
        }.flatten()
        assetsReset = false
        mutableAssets.postValue(assets)
    }

    /**
     * Clears both the asset grid and the search results and marks the list as reset.
     */
    fun resetAssets() {
        mutableAssets.postValue(emptyList())
        mutableSearchCategories.postValue(emptyList())
        assetsReset = true
    }

    /**
     * An empty result still posts the empty list, then fires the error event. A non-empty result
     * has its applied pivots marked before posting. Marking reads the applied filters when the
     * response arrives, so only filters set by then are shown as selected.
     */
    fun getVodFilters(filterId: String, pkgId: String) {
        viewModelScope.launch {
            getVodFiltersVodUseCase.invoke(
                GetFiltersVodUseCase.Params(filterId, pkgId),
                onSuccess = {
                    if (it.isEmpty()) {
                        mutableFilters.postValue(it)
                        mutableErrorFilterEvent.postValue(Event(true))
                    } else {
                        val filtersCats = mapAppliedFilters(it)
                        mutableFilters.postValue(filtersCats)
                    }
                },
                onError = {
                    mutableErrorFilterEvent.postValue(Event(true))
                }
            )
        }
    }

    /**
     * Appends to the current applied list and also stores the filter so setAppliedFilters keeps
     * it. Calling this twice with the same value adds it twice. Assigning through value means it
     * must run on the main thread.
     */
    fun setMosaicPreselectedFilter(filter: String) {
        preselectedFilter = filter
        val actualFilters = mutableAppliedFilters.value?.toMutableList()
        actualFilters?.add(filter)
        mutableAppliedFilters.value = actualFilters
    }

    /**
     * Replaces the applied list and appends the preselected filter when one is set: filters
     * ["a|1"] with preselected "b|2" give ["a|1","b|2"].
     */
    fun setAppliedFilters(filters: List<String>) {
        val mutableFilters = filters.toMutableList()
        if (preselectedFilter.isNotEmpty())
            mutableFilters.add(preselectedFilter)
        mutableAppliedFilters.value = mutableFilters
    }

    /**
     * Every category gets a MosaicFilter with a blank id and no inputs. Only a VodCategory has its
     * filterId and the current applied filters copied in, so other categories request pages
     * without filtering.
     */
    fun getCategoryParams(category: Category, paginationRange: PaginationRange): CategoryParams {
        val params = CategoryParams(
            pagination = paginationRange,
            filters = MosaicFilter("", emptyList()),
            externalId = category.id
        )
        if (category is VodCategory) {
            params.filters?.filterId = category.filterId
            params.filters?.filterInputs = mutableAppliedFilters.value
        }
        return params
    }

    // Each applied filter is encoded as "categoryId|pivotId"; the matching pivot is marked as selected.
    private fun mapAppliedFilters(filterCategories: List<VodFilterCategory>): List<VodFilterCategory> {
        // Changes isSelected on the given categories' pivots in place and returns the same list.
        // Applied "genre|12" selects the first pivot in category "genre" whose id is "12".
        val appliedFilters = mutableAppliedFilters.value
        if (!appliedFilters.isNullOrEmpty()) {
            mutableAppliedFilters.value?.forEach { appliedFilter ->
                val appliedFilterCodes = appliedFilter.split("|")
                filterCategories.find { it.id == appliedFilterCodes[0] }?.pivots
                    ?.find { it.id == appliedFilterCodes[1] || it.id == appliedFilter }
                    ?.isSelected = true
            }
        }
        return filterCategories
    }

    /**
     * Fetches DVR info with all parameters null, keeps the program list for the given type, and
     * maps each program with its position and type into a media element that replaces assets.
     */
    fun getRecordingsAsset(type: String) {
        viewModelScope.launch {
            getDvrInfoUseCase.invoke(
                GetDvrInfoUseCase.Params(null, null, null, null),
                onSuccess = {
                    val programList = getProgramList(type, it)
                    mutableAssets.postValue(programList.mapIndexed { index, dvrProgram ->
                        AbstractMediaElement.mapDvrProgramToAbstractMediaElement(
                            dvrProgram,
                            index,
                            type
                        )
                    })
                }
            )
        }
    }


    /**
     * Compares type against the state strings of RECORDING, RECORDED and SCHEDULED; any other
     * value, including an unknown one, returns the failured list.
     */
    private fun getProgramList(type: String, dvrInfo: DvrInfo): List<DvrProgram> = (when {
        type == DvrType.RECORDING.state -> dvrInfo.recording
        type == DvrType.RECORDED.state -> dvrInfo.recorded
        type == DvrType.SCHEDULED.state -> dvrInfo.scheduled
        else -> dvrInfo.failured
    }).orEmpty()

    /**
     * LOADING is set synchronously before the request starts. With isLoadMore the returned
     * category's assets replace the grid through setAssetsFromCatalog, which also clears
     * assetsReset; otherwise the whole category is published. On failure the input category is
     * republished with ERROR.
     */
    fun getAssetsAssociatedWithCast(
        category: Category,
        categoryParams: CategoryParams = CategoryParams(null),
        isLoadMore: Boolean = false
    ) {
        getMutableState().value = ViewState.LOADING

        viewModelScope.launch {
            getCastAssociatedAssetUseCase.invoke(
                Pair(category, categoryParams),
                onSuccess = {
                    if (isLoadMore) {
                        setAssetsFromCatalog(listOf(it))
                    } else {
                        mutableCategory.postValue(it)
                    }
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableCategory.postValue(category)
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }
}
