/*
 * Opens a connection through ProfileRepository in a GlobalScope coroutine and passes its String
 * result to the callback.
 */
package com.example.kmmlibrarysample.network.usecases.duplex

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectDuplexUseCase {

    private val repository = ProfileRepository()

    fun invoke(originHeader: String?, completion: (String) -> Unit) {
        // invoke returns at once, and completion runs later off the caller's thread.
        GlobalScope.launch {
            completion(repository.startConnection(originHeader))
        }
    }
}
