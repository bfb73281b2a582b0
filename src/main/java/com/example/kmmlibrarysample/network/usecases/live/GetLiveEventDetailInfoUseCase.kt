/*
 * Fetches an event's detail for a channel at startDate from the catalog repository, and hands the
 * text result to completion from a background coroutine.
 */
package com.example.kmmlibrarysample.network.usecases.live

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetLiveEventDetailInfoUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(eventId: String, channelId: String, startDate: Long, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getLiveEventDetailInfo(eventId, channelId, startDate))
        }
    }
}
