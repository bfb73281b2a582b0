/*
 * Asks the DVR repository to delete a recording by recordingId and recordingItemId, either of
 * which may be null; invoke returns before completion receives the text.
 */
package com.example.kmmlibrarysample.network.usecases.dvr

import com.example.kmmlibrarysample.network.repository.DvrRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteRecordingUseCase {
    private val repository = DvrRepository()

    operator fun invoke(recordingId: String?, recordingItemId: String?, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.deleteRecording(recordingId, recordingItemId))
        }
    }
}
