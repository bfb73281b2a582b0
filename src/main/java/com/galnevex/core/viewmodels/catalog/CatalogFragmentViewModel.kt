/*
 * Loads a catalog category in two steps. getFoldersOfFolder fetches and keeps the folders along
 * with the filter id. getAssetsOfFolder or getAssetsOfPackage then starts one request per kept
 * folder, so they depend on a completed folder load. Every answer goes through addCategory, which
 * collects the non-empty results by folder id and, each time one arrives, posts the whole
 * collection sorted in the folders' order. resetCategories empties the collection between loads.
 */
package com.galnevex.core.viewmodels.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.SubscriptionCategory
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetChannelsOfPackageUseCase
import com.galnevex.core.usecases.GetChannelsPackageParams
import com.galnevex.core.usecases.GetFolderContentUseCase
import com.galnevex.core.usecases.GetListForCatalogExternalIdUseCase
import com.galnevex.core.usecases.GetServicePlanItemsUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

/**
 * A catalog category: first its folders, then one category of assets per folder (or, for a package
 * without folders, the package's channels), in the folders' order.
 */
class CatalogFragmentViewModel(
    private val getChannelsOfPackageUseCase: GetChannelsOfPackageUseCase,
    private val getFolderContentUseCase: GetFolderContentUseCase,
    private val getServicePlanItemsUseCase: GetServicePlanItemsUseCase,
    private val getListForCatalogExternalIdUseCase: GetListForCatalogExternalIdUseCase
) : ViewModalBase() {

    /**
     * The order of this list sets the order of the posted categories.
     */
    private var folders: List<AbstractMediaElement> = emptyList()
    private var filterId: String = ""

    private val mutableFolder = MutableLiveData<Event<List<AbstractMediaElement>>>()
    val folder: LiveData<Event<List<AbstractMediaElement>>> get() = mutableFolder

    private val mutablePackageCategories = MutableLiveData<List<Category>>()
    val packageCategories: LiveData<List<Category>> get() = mutablePackageCategories

    /**
     * Keyed by folder id, so a repeated answer, or two folders without ids, leave only the last
     * category.
     */
    private val loadedCategories = mutableMapOf<String, Category>()

    /**
     * Uses setValue, so it must be called on the main thread; without it, categories from an
     * earlier load mix into the next one.
     */
    fun resetCategories() {
        loadedCategories.clear()
        mutablePackageCategories.value = emptyList()
    }

    fun getFoldersOfFolder(id: String, filterId: String, parentId: String?) {
        this.filterId = filterId
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getFolderContentUseCase(
                GetFolderContentUseCase.Params(id, listOf(filterId), PaginationRange(start = 0), parentId.orEmpty()),
                {
                    mutableState.postValue(ViewState.SUCCESS)
                    // Stored before the event is posted, so a handler that starts the asset
                    // loaders already sees the new folders.
                    folders = it
                    mutableFolder.postEvent(it)
                },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /** The assets of each folder; a folder with an external id is looked up in the unified catalog. */
    fun getAssetsOfFolder(element: AbstractMediaElement, range: PaginationRange, parentId: String?) {
        mutableState.postValue(ViewState.LOADING)
        if (folders.isEmpty()) {
            mutableState.postValue(ViewState.SUCCESS)
            return
        }
        // One coroutine runs per folder, and answers come back in any order; addCategory puts them
        // back in the folders' order.
        folders.forEach { folder ->
            val folderId = folder.id.orEmpty()
            viewModelScope.launch {
                val externalId = folder.externalId
                if (!externalId.isNullOrEmpty()) {
                    getListForCatalogExternalIdUseCase(externalId, { assets ->
                        addCategory(folder, assets.map { AbstractMediaElement.mapIAssetToAbstractMediaElement(it) })
                    }, { mutableState.postValue(ViewState.ERROR(it)) })
                } else {
                    // The element's own filter id takes precedence over the one kept by
                    // getFoldersOfFolder.
                    getFolderContentUseCase(
                        GetFolderContentUseCase.Params(folderId, listOf(element.filterId ?: filterId), range, parentId.orEmpty()),
                        { addCategory(folder, it) },
                        { mutableState.postValue(ViewState.ERROR(it)) }
                    )
                }
            }
        }
    }

    /** The items of each folder's service plan; a package without folders shows its channels. */
    fun getAssetsOfPackage(element: AbstractMediaElement, range: PaginationRange) {
        mutableState.postValue(ViewState.LOADING)
        // A package without folders becomes a single category of its channels, with the package
        // element's id and title.
        if (folders.isEmpty()) {
            viewModelScope.launch {
                getChannelsOfPackageUseCase(GetChannelsPackageParams(element.id.orEmpty()), {
                    addCategory(element, it)
                }, { mutableState.postValue(ViewState.ERROR(it)) })
            }
            return
        }
        folders.forEach { folder ->
            viewModelScope.launch {
                // The external id is preferred as the service plan id, and only the item list, the
                // first part of the pair, is used.
                getServicePlanItemsUseCase(listOf(folder.externalId ?: folder.id.orEmpty()) to range, {
                    addCategory(folder, it.first)
                }, { mutableState.postValue(ViewState.ERROR(it)) })
            }
        }
    }

    private fun addCategory(folder: AbstractMediaElement, items: List<AbstractMediaElement>) {
        // SUCCESS is posted before the emptiness check, so an empty answer still ends LOADING but
        // adds no category.
        mutableState.postValue(ViewState.SUCCESS)
        if (items.isEmpty()) return
        val category = SubscriptionCategory(folder.id.orEmpty(), folder.title, items).apply {
            layout = folder.layout
            // Inside apply, filterId is the category's own: it takes the folder's filter or the
            // kept one, and the value is then copied to every asset.
            filterId = folder.filterId ?: this@CatalogFragmentViewModel.filterId
            assets.forEach { it.selectedFilter = filterId }
        }
        // Keeps each map update and its sorted snapshot together when answers from several
        // coroutines overlap.
        synchronized(loadedCategories) {
            loadedCategories[category.id] = category
            val order = folders.map { it.id.orEmpty() }
            // Example: if folders A, B, C answer in the order B, A, C, the posts are [B], then [A,
            // B], then [A, B, C].
            mutablePackageCategories.postValue(loadedCategories.values.sortedBy { order.indexOf(it.id) })
        }
    }
}
