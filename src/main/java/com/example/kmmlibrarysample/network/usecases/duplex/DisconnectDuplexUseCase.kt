/*
 * Disconnects the shared WebSocketClient inside a GlobalScope coroutine, then reports "true" to
 * completion; invoke here is a plain function, not an operator.
 */
package com.example.kmmlibrarysample.network.usecases.duplex

import com.example.kmmlibrarysample.network.client.WebSocketClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DisconnectDuplexUseCase {

    fun invoke(completion: (String) -> Unit) {
        GlobalScope.launch {
            WebSocketClient.disconnect()
            // Sent only after disconnect returns, as RestartDuplexUseCase does.
            completion("true")
        }
    }
}
