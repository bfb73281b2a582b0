/*
 * Implements the manager by passing every call straight to one AppWebSocketObserver. Listeners and
 * queue state therefore live in that observer and are shared with any other code that holds it.
 */
package com.galnevex.network.mediakind.duplexNotifications

import java.util.Queue

class DuplexNotificationsManagerImpl(
    private val appWebSocketObserver: AppWebSocketObserver
) : DuplexNotificationsManager {

    override fun addListener(listener: OnMessageReceivedListener) {
        appWebSocketObserver.addOnMessageReceivedListener(listener)
    }

    override fun removeListener(listener: OnMessageReceivedListener) {
        appWebSocketObserver.removeOnMessageReceivedListener(listener)
    }

    override fun reconnect() {
        appWebSocketObserver.reconnect()
    }

    override fun disconnect() {
        appWebSocketObserver.disconnect()
    }

    /**
     * Returns the observer's live queue rather than a copy.
     */
    override fun messageQueue(): Queue<DuplexNotification> {
        return appWebSocketObserver.getMessageQueue()
    }

    override fun clearQueue() {
        appWebSocketObserver.clearQueue()
    }

}
