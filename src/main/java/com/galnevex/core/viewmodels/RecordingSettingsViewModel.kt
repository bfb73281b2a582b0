/*
 * Deletes every recording through a use case with no parameters. It posts LOADING, then SUCCESS or
 * ERROR, and signals a finished delete as a single Unit event.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.DeleteAllRecordingUseCase
import kotlinx.coroutines.launch

class RecordingSettingsViewModel(
    private val deleteAllRecordingUseCase: DeleteAllRecordingUseCase
) : ViewModalBase() {

    private val mutableAllRecordingsDeleted = MutableLiveData<Event<Unit>>()
    val allRecordingsDeleted: LiveData<Event<Unit>> get() = mutableAllRecordingsDeleted

    fun deleteAllRecordings() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteAllRecordingUseCase(Unit, {
                mutableState.postValue(ViewState.SUCCESS)
                // A failure posts no event, so allRecordingsDeleted fires only after a successful
                // delete, and always after SUCCESS has been posted.
                mutableAllRecordingsDeleted.postEvent(Unit)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }
}
