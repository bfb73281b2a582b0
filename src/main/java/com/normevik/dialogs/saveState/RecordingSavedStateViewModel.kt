package com.normevik.dialogs.saveState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.normevik.dialogs.RecordProgramTypeDialog

/**
 * Keeps the screen that answers a recording dialog, so the dialog finds it again after it is
 * recreated.
 */
class RecordingSavedStateViewModel : ViewModel() {

    private val _recordInterface = MutableLiveData<RecordProgramTypeDialog.RecordProgramInterface>()
    val recordInterface: LiveData<RecordProgramTypeDialog.RecordProgramInterface> = _recordInterface

    fun updateInterface(recordInterface: RecordProgramTypeDialog.RecordProgramInterface) {
        _recordInterface.value = recordInterface
    }
}
