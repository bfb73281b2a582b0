/*
 * Drives a mosaic grid of assets for one category at a time. setCategory sends each category to a
 * loader based on its type, and every loader ends by posting a Category into mutableCategory. In
 * init, category is turned into assets, a paged list whose source depends on the category's type.
 * For plain VOD categories, the list is rebuilt through MosaicDataFactory whenever activeSorting
 * changes. The inherited mutableState moves to LOADING when work starts and to SUCCESS when a
 * paged source is built.
 */
package com.galnevex.core.viewmodels.mosaic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetSortingElement
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.home.categories.CastCategory
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.categories.FilterCategory
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.common.domain.home.categories.RecordingCategory
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.vod.VodFilter
import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.core.datasource.mosaic.MosaicDataFactory
import com.galnevex.core.pagination.ListDataSource
import com.galnevex.core.usecases.ApplySortingAssetVodUseCase
import com.galnevex.core.usecases.GetAssetsSortingUseCase
import com.galnevex.core.usecases.GetAssociatedAssetsWithCastUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetDvrInfoUseCase
import com.galnevex.core.usecases.GetFiltersVodUseCase
import com.galnevex.core.usecases.GetFolderContentUseCase
import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.viewmodels.LiveFiltersViewModel
import com.galnevex.core.viewmodels.ViewState

import kotlinx.coroutines.launch

/**
 * The last four use cases go only to LiveFiltersViewModel, with the key "MOSAIC_FILTER"; init
 * later clears the preference stored under that same key.
 */
class MosaicViewViewModel(
        private val railsRepository: GetRailCategoryUseCase,
        private val getAssetsSortingUseCase: GetAssetsSortingUseCase,
        private val applySortingAssetVodUseCase: ApplySortingAssetVodUseCase,
        private val getFolderContentUseCase: GetFolderContentUseCase,
        private val getCastAssociatedAssetUseCase: GetAssociatedAssetsWithCastUseCase,
        private val getVodFiltersVodUseCase: GetFiltersVodUseCase,
        private val getDvrInfoUseCase: GetDvrInfoUseCase,
        val preferenceService: PreferenceService,

        getMosaicLiveFiltersUseCase: GetMosaicLiveFiltersUseCase,
        getJumpFiltersUseCase: GetJumpFiltersUseCase,
        getLiveFiltersUseCase: GetLiveFiltersUseCase,
        getLiveInfoUseCase: GetLiveInfoUseCase,
        private val getBookmarkUseCase: GetBookmarkUseCase) :
        LiveFiltersViewModel(
                getLiveFiltersUseCase,
                getMosaicLiveFiltersUseCase,
                getJumpFiltersUseCase,
                getBookmarkUseCase,
                getLiveInfoUseCase,
                preferenceService,
                "MOSAIC_FILTER") {

    /**
     * Sorting options shown to the user; setActiveSorting rewrites their selected flags in place
     * of keeping a separate index.
     */
    private val mutableSorting = MutableLiveData<List<AssetSortingElement>>()
    val sorting: LiveData<List<AssetSortingElement>>
        get() = mutableSorting


    /**
     * Nullable current sorting; for VOD categories each new value, null included, rebuilds the
     * paged list from offset 0.
     */
    private val mutableActiveSorting = MutableLiveData<AssetSortingElement>()
    val activeSorting: LiveData<AssetSortingElement>
        get() = mutableActiveSorting


    private val mutableVisibleSorting = MutableLiveData<Boolean>()
    val visibleSorting: LiveData<Boolean>
        get() = mutableVisibleSorting

    private val mutableCategory = MutableLiveData<Category>()
    val category: LiveData<Category>
        get() = mutableCategory

    /**
     * Starts at 4 and is passed by reference to MosaicDataFactory, so later changes reach the
     * running data source.
     */
    private val mutableGridCount = MutableLiveData<Int>(4)
    val gridCount: LiveData<Int> = mutableGridCount

    private val mutableVodFilters = MutableLiveData<List<VodFilterCategory>>()
    val vodFilters: LiveData<List<VodFilterCategory>>
        get() = mutableVodFilters

    /**
     * Backing list for FilterCategory; every list posted here becomes a fresh paged list.
     */
    private val mutableFilterAssetsList = MutableLiveData<List<IAsset>>()

    /**
     * Base request for VOD paging; setCategory fills origin, id and originType, and the sorting
     * switchMap overrides count, offset and sort fields.
     */
    private var vodFilter = VodFilter("", "", "", 0)

    var assets: LiveData<PagedList<IAsset>>

    /**
     * Init live data
     */
    init {
        // switchMap drops the previous category's paged list, so only the newest category's source
        // feeds assets.
        assets = category.switchMap { cat ->
            mutableState.value = ViewState.LOADING
            val data: LiveData<PagedList<IAsset>>
            when (cat) {
                is FilterCategory -> {
                    // Nested switchMap: a FilterCategory stays at LOADING until a list is posted
                    // into mutableFilterAssetsList.
                    data = mutableFilterAssetsList.switchMap { list ->
                        val dataSource = ListDataSource(list)
                        mutableState.value = ViewState.SUCCESS
                        LivePagedListBuilder(dataSource, 200).build()
                    }
                }
                is CastCategory -> {
                    val dataSource = ListDataSource(cat.assets)
                    mutableState.value = ViewState.SUCCESS
                    // The page size equals the list size, so the whole list arrives as one page:
                    // 37 assets give a page size of 37. An empty list uses 1 because the paging
                    // config rejects a page size below 1.
                    data = LivePagedListBuilder(dataSource, if (cat.assets.isNotEmpty())
                        cat.assets.size else 1).build()
                }
                is RecordingCategory -> {
                    val dataSource = ListDataSource(cat.assets)
                    mutableState.value = ViewState.SUCCESS
                    data = LivePagedListBuilder(dataSource, if (cat.assets.isNotEmpty())
                        cat.assets.size else 1).build()
                }
                else -> {
                    // Categories with a uri or parentId, and search categories, already hold their
                    // assets, since loadAsset or the caller filled them. Only the rest are paged
                    // from MosaicDataFactory.
                    if (cat.uri.isNotEmpty() || cat is SearchCategory ||
                            !cat.parentId.isNullOrEmpty()) {
                        val dataSource = ListDataSource(cat.assets.toMutableList())
                        mutableState.value = ViewState.SUCCESS
                        data = LivePagedListBuilder(dataSource, if (cat.assets.isNotEmpty())
                            cat.assets.size else 1).build()
                    } else {
                        // switchMap only emits after activeSorting has a value, so a VOD mosaic
                        // keeps LOADING until setActiveSorting is called at least once, even with
                        // null.
                        data = activeSorting.switchMap {
                            // A null sorting gives empty sortId and sortOrder, and each sorting
                            // change restarts at offset 0 with 10 items.
                            val vodFiltersRequest = vodFilter.copy(
                                    count = 10, offset = 0,
                                    sortId = it?.id ?: "", sortOrder = it?.criteria ?: "")
                            val dataSourceFactory = MosaicDataFactory(vodFiltersRequest,
                                    applySortingAssetVodUseCase, viewModelScope, mutableGridCount)
                            mutableState.value = ViewState.SUCCESS
                            LivePagedListBuilder(dataSourceFactory, 10).build()
                        }
                    }
                }
            }
            return@switchMap data
        }

        // Removes any value saved under the key given to the base class when this view model is
        // created.
        preferenceService.removePreference("MOSAIC_FILTER")
    }

    /**
     * postValue delivers on the main thread later, so observers see activeSorting and the updated
     * list after this call returns.
     */
    fun setActiveSorting(activeSorting: AssetSortingElement?) {
        mutableActiveSorting.postValue(activeSorting)
        if (activeSorting != null) {
            // Mark only the chosen sorting as selected
            mutableSorting.postValue(sorting.value?.map {
                // An entry matches only when both id and criteria match, so the same id with
                // another criteria stays unselected.
                it.copy(selected = it.id == activeSorting.id && it.criteria == activeSorting.criteria)
            })
        }
    }

    fun setVisibleSorting(value: Boolean) {
        mutableVisibleSorting.postValue(value)
    }

    /**
     * On failure an empty list is posted, so observers still get a value instead of waiting.
     */
    private fun loadSorting() {
        viewModelScope.launch {
            getAssetsSortingUseCase.invoke(vodFilter,
                    { sortingList -> mutableSorting.postValue(sortingList) },
                    { mutableSorting.postValue(emptyList()) }
            )
        }
    }

    /**
     * Failure posts an empty list so the filter UI always receives a result.
     */
    fun getVodFilters(filterId: String, pkgId: String) {
        viewModelScope.launch {
            getVodFiltersVodUseCase.invoke(GetFiltersVodUseCase.Params(filterId, pkgId),
                    { filters -> mutableVodFilters.postValue(filters) },
                    { mutableVodFilters.postValue(emptyList()) }
            )
        }
    }

    /**
     * Load rail
     */
    fun setCategory(category: Category, categoryParams: CategoryParams = CategoryParams(null)) {
        // A category with no uri, no parentId and not live is handled here by its own type. Any
        // other type in this branch is ignored, with nothing posted. Every category with a uri or
        // parentId, and every LiveCategory, goes through loadAsset.
        if (category.uri.isEmpty() && category !is LiveCategory && category.parentId.isNullOrEmpty()) {
            if (category is VodCategory) {
                // vodFilter must be updated before posting, because the sorting switchMap copies
                // it when it builds the request.
                vodFilter = vodFilter.copy(
                        origin = category.origin,
                        id = category.id,
                        originType = category.originType)
                // An empty uri and parentId send this category to the MosaicDataFactory branch in
                // init.
                mutableCategory.postValue(category)
            } else {
                if (category is SearchCategory) {
                    mutableCategory.postValue(category)
                } else {
                    if (category is CastCategory) {
                        loadAssetAssociatedWithCast(category, categoryParams)
                    } else {
                        if (category is RecordingCategory) {
                            loadRecordingAsset(category, categoryParams)
                        }
                    }
                }
            }
        } else {
            loadAsset(category, categoryParams)
        }
    }

    /**
     * The recording category is posted only after setCategoryAsset has filled its assets, so the
     * RecordingCategory branch pages the DVR list.
     */
    private fun loadRecordingAsset(cat: Category, categoryParams: CategoryParams = CategoryParams(null)) {
        viewModelScope.launch {
            // Only a success callback is passed, so mutableCategory is posted only when DVR info
            // arrives.
            getDvrInfoUseCase.invoke(GetDvrInfoUseCase.Params(null, null, null, null),
                    { dvrInfo: DvrInfo ->
                        setCategoryAsset(cat, dvrInfo)
                        mutableCategory.postValue(cat)
                    })
        }
    }

    /**
     * cat.type is compared with each DvrType state string; any other value, including null, picks
     * dvrInfo.failured. If the chosen list is null, cat.assets keeps its old contents; otherwise
     * each entry is turned into an asset with the fixed client constant.
     */
    internal fun setCategoryAsset(cat: Category, dvrInfo: DvrInfo) {
        val list =
                when (cat.type) {
                    DvrType.RECORDING.state -> dvrInfo.recording
                    DvrType.RECORDED.state -> dvrInfo.recorded
                    DvrType.SCHEDULED.state -> dvrInfo.scheduled
                    else -> dvrInfo.failured
                }
        list?.let {
            cat.assets = it.map { d -> d.toAsset(Client.MEDIAKIND) }.toMutableList()
        }
    }

    /**
     * A null category or type is looked up as an empty string.
     */
    fun getDvrTypeFromCategory(category: Category?): DvrType {
        return DvrType.find(category?.type ?: "")
    }

    /**
     * On failure the original category is posted anyway, so the grid still switches and shows
     * whatever assets it already held.
     */
    private fun loadAsset(cat: Category, categoryParams: CategoryParams = CategoryParams(null)) {
        // mutableState.value is set synchronously, so this and the other loaders must be called on
        // the main thread.
        mutableState.value = ViewState.LOADING
        viewModelScope.launch {
            railsRepository.invoke(Pair(cat, categoryParams),
                    { loaded: Category -> mutableCategory.postValue(loaded) },
                    { mutableCategory.postValue(cat) })
        }
    }

    /**
     * Load rail
     */
    fun applyFilters(category: Category, categoryParams: CategoryParams = CategoryParams(null)) {
        // Same flow as loadAsset, but public so callers can reload a category with new
        // CategoryParams.
        mutableState.value = ViewState.LOADING
        viewModelScope.launch {
            railsRepository.invoke(Pair(category, categoryParams),
                    { loaded: Category -> mutableCategory.postValue(loaded) },
                    { mutableCategory.postValue(category) })
        }
    }

    /**
     * Load rail
     */
    fun filterFromUri(category: Category, uri: String, categoryParams: CategoryParams = CategoryParams(null)) {
        // The category is changed in place; its old uri is kept so a failed request can restore
        // it.
        val oldUri = category.uri
        category.uri = uri
        mutableState.value = ViewState.LOADING
        viewModelScope.launch {
            railsRepository.invoke(Pair(category, categoryParams),
                    { loaded: Category -> mutableCategory.postValue(loaded) },
                    {
                        // Restoring before posting leaves the category on the last uri that
                        // worked. On success, the caller's object keeps the new uri.
                        category.uri = oldUri
                        mutableCategory.postValue(category)
                    })
        }
    }

    /**
     * The loaded result passes through the CastCategory branch in init when it is a CastCategory,
     * paged as a single page.
     */
    private fun loadAssetAssociatedWithCast(cat: Category, categoryParams: CategoryParams = CategoryParams(null)) {
        mutableState.value = ViewState.LOADING
        viewModelScope.launch {
            getCastAssociatedAssetUseCase.invoke(Pair(cat, categoryParams),
                    { loaded: Category -> mutableCategory.postValue(loaded) },
                    { mutableCategory.postValue(cat) })
        }
    }

}
