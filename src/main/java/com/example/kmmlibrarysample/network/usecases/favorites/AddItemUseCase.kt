/*
 * Adds an item of the given type to favorites through the favorites repository, and reports the
 * repository's text result through completion.
 */
package com.example.kmmlibrarysample.network.usecases.favorites

import com.example.kmmlibrarysample.network.repository.FavoriteRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddItemUseCase {
    private val repository = FavoriteRepository()

    operator fun invoke(id: String, type: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.addItem(id, type))
        }
    }
}
