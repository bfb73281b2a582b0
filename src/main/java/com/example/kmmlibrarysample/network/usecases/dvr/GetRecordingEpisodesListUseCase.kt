/*
 * Lists the episodes of one season of a recording through the DVR repository; recordingFilters
 * goes over as one string, and completion receives the text result.
 */
package com.example.kmmlibrarysample.network.usecases.dvr

import com.example.kmmlibrarysample.network.repository.DvrRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetRecordingEpisodesListUseCase {
    private val repository = DvrRepository()

    operator fun invoke(recordingId: String, seasonId: String, recordingFilters: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getRecordingEpisodes(recordingId, seasonId, recordingFilters))
        }
    }
}
