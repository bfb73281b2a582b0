/*
 * Fetches an event's details from the catalog repository on a GlobalScope coroutine; invoke
 * returns at once, and completion gets the text later.
 */
package com.example.kmmlibrarysample.network.usecases.cast

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetEventCastInfoUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(eventId: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getEventCastInfo(eventId))
        }
    }
}
