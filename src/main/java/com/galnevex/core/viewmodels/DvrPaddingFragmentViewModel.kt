/*
 * Loads recording padding options and saves a chosen stop padding, reporting progress through
 * mutableState as LOADING, then SUCCESS or ERROR. Each call runs its use case in viewModelScope
 * with success and error callbacks. A successful setPadding calls getPaddingOptions, so paddings
 * receives the refreshed list. Focus requests reach paddingFocused after a short delay.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.settings.RecordingPaddings
import com.galnevex.core.usecases.GetRecordingPaddingListUseCase
import com.galnevex.core.usecases.SetStopRecordingUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DvrPaddingFragmentViewModel(private val getRecordingPaddingListUseCase: GetRecordingPaddingListUseCase, private val setStopRecordingUseCase: SetStopRecordingUseCase):ViewModalBase() {

    /**
     * Exposed read-only through paddings, and filled only by the success callback of
     * getPaddingOptions.
     */
    private val mutablePaddings: MutableLiveData<RecordingPaddings> = MutableLiveData()
    val paddings: LiveData<RecordingPaddings> get() = mutablePaddings
    private val mutablePaddingFocused: MutableLiveData<ViewState> = MutableLiveData()
    val paddingFocused: LiveData<ViewState> get() = mutablePaddingFocused

    fun getPaddingOptions(){
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getRecordingPaddingListUseCase.invoke(Unit, {
                mutableState.postValue(ViewState.SUCCESS)
                mutablePaddings.postValue(it)
            },{
                mutableState.postValue(ViewState.ERROR)
            })
        }
    }

    fun setPadding(padding: Int){
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            setStopRecordingUseCase.invoke(padding, {
                mutableState.postValue(ViewState.SUCCESS)
                // Reloads the options so paddings shows the new value, which posts LOADING again
                // right after SUCCESS.
                getPaddingOptions()
            }, {
                mutableState.postValue(ViewState.ERROR)
            })
        }
    }

    fun focusCurrentPadding(state: ViewState){
        viewModelScope.launch {
            // Waits 200 ms before posting the given state to paddingFocused.
            delay(DELAY_TIME_FOCUS_PADDING)
            mutablePaddingFocused.postValue(state)
        }
    }

    companion object{
        private const val DELAY_TIME_FOCUS_PADDING: Long = 200L
    }
}
