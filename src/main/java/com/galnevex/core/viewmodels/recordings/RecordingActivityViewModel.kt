package com.galnevex.core.viewmodels.recordings

import com.galnevex.core.usecases.GetRecordingsUseCase
import com.galnevex.core.viewmodels.ViewModalBase

class RecordingActivityViewModel(
    private val getRecordingsUseCase: GetRecordingsUseCase
) : ViewModalBase()
