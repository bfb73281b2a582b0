/*
 * Drives the home screen: construction starts loading the carousel and the category list. Carousel
 * elements come from a use case that posts either the list or an ERROR view state. Categories are
 * fetched on the IO dispatcher and posted to a private LiveData. A switchMap turns each posted
 * list into a PagedList. Asset clicks are published as Event-wrapped pairs for the view to
 * observe.
 */
package com.galnevex.core.viewmodels.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.carousel.CarouselElement
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.pagination.ListDataSource
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetCarouselElementsUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.viewmodels.NavigableToVideoViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.network.cloud.repository.CategoryPagingRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragmentViewModel(
    private val getCarouselElementsUseCase : GetCarouselElementsUseCase,
    internal val categoryPagingRepository : CategoryPagingRepository,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase) {

    fun toUpperCase(): Boolean = false

    internal val mutableCarouselElements = MutableLiveData<List<CarouselElement>>()

    val carouselElements: LiveData<List<CarouselElement>>
        get() = mutableCarouselElements


    private var mutableCategories = MutableLiveData<List<Category>>()

    /**
     * Each new category list builds a fresh ListDataSource and LiveData, so observers see a new
     * PagedList on every reload. The page size equals the list size, so everything loads as one
     * page. For example, 12 categories give a page size of 12, while an empty list falls back to
     * 100 so the page size stays positive.
     */
    var categories: LiveData<PagedList<Category>> =
        Transformations.switchMap(mutableCategories) {
            ListDataSource(it).toLiveData(
            pageSize = if (it.isNotEmpty()) {it.size} else 100)
        }

    /**
     * The loaders use the LiveData fields declared above, and Kotlin runs initialisers in
     * declaration order, so those fields already exist here.
     */
    init {
        getCarousel()
        getCategories()
    }

    fun getCarousel() {
        // LOADING is posted before the request starts; success only posts the elements.
        this.getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getCarouselElementsUseCase.invoke(
                Unit,
                { elements -> mutableCarouselElements.postValue(elements) },
                { getMutableState().postValue(ViewState.ERROR) }
            )
        }
    }
    fun getCategories(){
        viewModelScope.launch {
            try {
                // The repository call runs off the main thread. An exception leaves the previous
                // category list in place.
                val categoriesPaged = withContext(Dispatchers.IO) {
                    categoryPagingRepository.getCategoriesWithAssetIds()
                }

                // Set value on main thread
                mutableCategories.postValue(categoriesPaged)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Errors post the ERROR view state
                getMutableState().postValue(ViewState.ERROR)
            }

        }
    }

    fun clearHandle(){
        // A reload posts a new list, which makes the switchMap above rebuild the paged list.
        this.getCategories()
    }


    private val mutableAssetClickedEvent = MutableLiveData<Event<Pair<IAsset, Category>>>()
    val assetClickedEvent : LiveData<Event<Pair<IAsset, Category>>>
        get() = mutableAssetClickedEvent

    fun assetClicked(asset : IAsset, category : Category){
        // The category travels with the asset so the observer knows which row was clicked.
        mutableAssetClickedEvent.postEvent(Pair(asset, category))
    }


    companion object {
        private const val CAROUSEL = "carousel_items"
        private const val CATEGORIES = "carousel_items"
    }
}
