package com.normevik.dialogs.saveState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnevex.core.viewmodels.LiveFiltersViewModel

/**
 * Keeps the filters' view model that a filter dialog was given, so the dialog finds it again after
 * it is recreated.
 */
class FilterSavedStateViewModel : ViewModel() {

    private val _liveViewModel = MutableLiveData<LiveFiltersViewModel>()
    val liveViewModel: LiveData<LiveFiltersViewModel> = _liveViewModel

    fun setViewModel(viewModel: LiveFiltersViewModel) {
        _liveViewModel.value = viewModel
    }
}
