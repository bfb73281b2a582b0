package com.normevik.dialogs.saveState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.normevik.dialogs.RecordProgramTypeDialog
import com.galnevex.common.domain.channel.Program
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Keeps the screen that answers a recording dialog, so the dialog finds it again after it is
 * recreated.
 */
class RecordingSavedStateViewModel : ViewModel() {

    private val _recordInterface = MutableLiveData<RecordProgramTypeDialog.RecordProgramInterface>()
    val recordInterface: LiveData<RecordProgramTypeDialog.RecordProgramInterface> = _recordInterface

    /** What the dialog recorded or cancelled, and the start it was set for, for the page that shows it. */
    data class RecordingUpdate(val item: Program, val startTime: Long)

    val updateRecording = MutableSharedFlow<RecordingUpdate>(extraBufferCapacity = 1)

    fun updateInterface(recordInterface: RecordProgramTypeDialog.RecordProgramInterface) {
        _recordInterface.value = recordInterface
    }
}
