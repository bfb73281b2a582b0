/*
 * Asks the live repository for the playing info of a channel, then passes its text answer to
 * completion from a background coroutine.
 */
package com.example.kmmlibrarysample.network.usecases.live

import com.example.kmmlibrarysample.network.repository.LiveRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetLivePlayingInfoUseCase {
    private val repository = LiveRepository()

    operator fun invoke(channelId: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getLivePlayingInfo(channelId))
        }
    }
}
