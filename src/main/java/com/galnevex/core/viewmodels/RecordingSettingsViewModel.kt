package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.DeleteAllRecordingUseCase

class RecordingSettingsViewModel(
    private val deleteAllRecordingUseCase: DeleteAllRecordingUseCase
) : ViewModalBase()
