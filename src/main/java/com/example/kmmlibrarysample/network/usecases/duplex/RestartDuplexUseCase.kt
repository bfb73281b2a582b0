/*
 * Restarts the shared WebSocketClient connection in a GlobalScope coroutine, then reports "true"
 * to the callback.
 */
package com.example.kmmlibrarysample.network.usecases.duplex

import com.example.kmmlibrarysample.network.client.WebSocketClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RestartDuplexUseCase {

    fun invoke(completion: (String) -> Unit) {
        GlobalScope.launch {
            WebSocketClient.restartConnection()
            // This is sent whatever restartConnection did, but an exception thrown there skips it.
            completion("true")
        }
    }
}
