/*
 * Requests a person's items from the catalog repository, passing skip and top through unchanged
 * (nulls included), and hands the text result to completion.
 */
package com.example.kmmlibrarysample.network.usecases.cast

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetEventsFromCastUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(personId: String, skip: Int?, top: Int?, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getPersonItems(personId, skip, top))
        }
    }
}
