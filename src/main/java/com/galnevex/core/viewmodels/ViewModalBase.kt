package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnevex.common.domain.error.ErrorEvent
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.core.event.Event

/**
 * Base of the screen view models: the screen state (LOADING, then SUCCESS or ERROR), the one-shot
 * results and errors that the subclasses post.
 */
abstract class ViewModalBase : ViewModel() {

    @JvmField
    internal val mutableState = MutableLiveData<ViewState>(ViewState.IDLE)
    val state: LiveData<ViewState> get() = mutableState

    fun getMutableState(): MutableLiveData<ViewState> = mutableState

    fun refreshState(state: ViewState) {
        mutableState.postValue(state)
    }

    internal fun showContentState() = mutableState.postValue(ViewState.SUCCESS)

    /** Nothing to show: the load itself went well, so the screen leaves its loading state. */
    internal fun showEmptyState() = mutableState.postValue(ViewState.SUCCESS)

    internal fun showErrorState() = mutableState.postValue(ViewState.ERROR)

    internal fun showNoNetworkState() = mutableState.postValue(ViewState.FAILED)

    internal val mutableSimpleEvent = MutableLiveData<Event<SimpleResponse>>()
    val simpleEvent: LiveData<Event<SimpleResponse>> get() = mutableSimpleEvent

    internal val mutableErrorEvent = MutableLiveData<Event<ErrorEvent>>()
    val errorEvent: LiveData<Event<ErrorEvent>> get() = mutableErrorEvent

    internal val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> get() = mutableError
}
