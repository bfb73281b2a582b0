package com.example.kmmlibrarysample.network.usecases.dvr

import com.example.kmmlibrarysample.network.repository.DvrRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The settings a recording of program id can take; recordingId names the subscription being changed, if any. */
class GetNewRecordConfUseCase {
    private val repository = DvrRepository()

    operator fun invoke(id: String?, recordingId: String?, recordingItemId: String?, channelNumber: String?, startDate: Long, completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            completion(repository.getNewRecordConf(id, recordingId, channelNumber, startDate))
        }
    }
}
