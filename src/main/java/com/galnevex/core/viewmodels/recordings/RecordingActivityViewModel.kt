/*
 * getRecordings loads one kind of recording from an offset. It marks the screen LOADING first,
 * then SUCCESS or ERROR when the use case answers. Each answer replaces the posted list instead of
 * adding to it.
 */
package com.galnevex.core.viewmodels.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.core.usecases.GetRecordingsUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

/**
 * The recordings screen: the user's recordings of one kind, from an offset on.
 */
class RecordingActivityViewModel(
    private val getRecordingsUseCase: GetRecordingsUseCase
) : ViewModalBase() {

    private val mutableRecordings = MutableLiveData<List<IAsset>>()
    val recordings: LiveData<List<IAsset>> get() = mutableRecordings

    /**
     * offset defaults to 0; a failed load leaves the previous list in place.
     */
    fun getRecordings(type: RecordingType, offset: Int = 0) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getRecordingsUseCase(GetRecordingsUseCase.Params(offset, type), {
                mutableState.postValue(ViewState.SUCCESS)
                mutableRecordings.postValue(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }
}
