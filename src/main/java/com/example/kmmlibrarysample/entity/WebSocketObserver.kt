/*
 * Callback for text messages received over a web socket connection.
 */
package com.example.kmmlibrarysample.entity

interface WebSocketObserver {
    fun onMessageReceived(message: String)
}
