/*
 * Loads the events behind a catalogue URI, narrowed by optional filters and a skip/top page
 * window, and passes the repository's string result to the completion.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetItemsFromUriUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(
        uri: String,
        genre: String?,
        showType: String?,
        qualityLevel: String?,
        price: String?,
        languageFilter: String?,
        orderBy: String?,
        skip: Int?,
        top: Int?,
        needsDeeplink: Boolean,
        completion: (String) -> Unit,
    ) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            // Every argument goes through unchanged, so a null filter or page bound reaches the
            // repository as null.
            completion(
                repository.getEventsFromUri(uri, genre, showType, qualityLevel, price, languageFilter, orderBy, skip, top, needsDeeplink)
            )
        }
    }
}
