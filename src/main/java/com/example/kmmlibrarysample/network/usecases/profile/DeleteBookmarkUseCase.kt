/*
 * Deletes the bookmark with the given id through the profile repository, and calls completion with
 * the text result from a background coroutine.
 */
package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteBookmarkUseCase {
    private val repository = ProfileRepository()

    operator fun invoke(id: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.deleteBookmark(id))
        }
    }
}
