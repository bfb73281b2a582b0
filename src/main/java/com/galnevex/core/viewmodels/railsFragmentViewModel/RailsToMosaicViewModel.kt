/*
 * One instance serves both screens. getServicePlanItems asks the service plan use case for the
 * given ids and page range, moving the state through LOADING to SUCCESS or ERROR and posting the
 * items on success. clearItem empties the list so observers stop showing the previous items.
 */
package com.galnevex.core.viewmodels.railsFragmentViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.core.usecases.GetServicePlanItemsUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

/**
 * Shared between the rails and the mosaic they open: holds the items of the selected service plan.
 */
class RailsToMosaicViewModel(
    private val getServicePlanItemsUseCase: GetServicePlanItemsUseCase
) : ViewModalBase() {

    private val mutableItems = MutableLiveData<List<AbstractMediaElement>>()
    val items: LiveData<List<AbstractMediaElement>> get() = mutableItems

    fun getServicePlanItems(ids: List<String>, range: PaginationRange) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getServicePlanItemsUseCase(ids to range, {
                mutableState.postValue(ViewState.SUCCESS)
                // Only the item list, the first part of the pair, is kept.
                mutableItems.postValue(it.first)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun clearItem() {
        // Uses setValue, so it must run on the main thread; observers get the empty list
        // immediately.
        mutableItems.value = emptyList()
    }
}
