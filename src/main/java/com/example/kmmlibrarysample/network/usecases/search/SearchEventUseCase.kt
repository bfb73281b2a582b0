/*
 * Searches events for text in languageISO through its own SearchRepository, launched in
 * GlobalScope, so the String result reaches completion asynchronously, off the calling path.
 */
package com.example.kmmlibrarysample.network.usecases.search

import com.example.kmmlibrarysample.network.repository.SearchRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchEventUseCase {
    private val repository = SearchRepository()

    operator fun invoke(text: String, languageISO: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.searchEvents(text, languageISO))
        }
    }
}
