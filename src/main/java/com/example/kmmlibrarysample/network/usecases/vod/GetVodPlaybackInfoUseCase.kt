package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetVodPlaybackInfoUseCase {
    private val repository = CatalogRepository()

    /** drop asks for the catch-up playback of the content rather than the video's own. */
    operator fun invoke(contentId: String, drop: Boolean, completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            completion(repository.getVodPlaybackInfo(contentId, drop))
        }
    }
}
