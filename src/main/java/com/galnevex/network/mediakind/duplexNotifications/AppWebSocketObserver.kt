/*
 * Parses each text message from the duplex WebSocket into a DuplexNotification and passes it on to
 * the registered listeners. Most notifications are also kept in an in-memory queue, so a caller
 * can read them later and then clear them. Reconnect and disconnect hand off to the duplex use
 * cases.
 */
package com.galnevex.network.mediakind.duplexNotifications

import com.example.kmmlibrarysample.entity.WebSocketObserver
import com.example.kmmlibrarysample.network.usecases.duplex.ConnectDuplexUseCase
import com.example.kmmlibrarysample.network.usecases.duplex.DisconnectDuplexUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.cms.toEnvironmentItem
import java.util.LinkedList
import java.util.Queue
import timber.log.Timber

class AppWebSocketObserver(
    private val preferenceService: PreferenceService
) : WebSocketObserver {

    /**
     * Listeners are called in the order they were added. The newest listener is the only one that
     * receives EAS alerts.
     */
    private val listeners: MutableList<OnMessageReceivedListener> = mutableListOf()
    /**
     * This list is shared with callers through getMessageQueue and is emptied only by clearQueue.
     */
    private val notificationQueue = LinkedList<DuplexNotification>()
    var gson: Gson = Gson()

    fun addOnMessageReceivedListener(listener: OnMessageReceivedListener) {
        listeners.add(listener)
    }

    fun removeOnMessageReceivedListener(listener: OnMessageReceivedListener) {
        listeners.remove(listener)
    }

    private fun notifyMessageReceived(message: DuplexNotification) {
        // EAS alerts go only to the most recently added listener and are not queued
        if (message.type == "EAS") {
            listeners.lastOrNull()?.onMessageReceived(message)
            return
        }
        // DeviceDeleted and ChannelMapGroupChanged are still delivered to listeners but are not
        // queued. A notification with a null type, such as one that failed to parse, is queued.
        if (message.type != "DeviceDeleted" && message.type != "ChannelMapGroupChanged") {
            notificationQueue.add(message)
        }
        for (listener in listeners) {
            listener.onMessageReceived(message)
        }
    }

    override fun onMessageReceived(message: String) {
        Timber.d("DUPLEX Message received from WebSocket: $message")
        val type = object : TypeToken<DuplexNotification>() {}.type
        val result = runCatching { gson.fromJson<DuplexNotification>(message, type) }
        // When parsing fails, an empty notification with all fields null is still sent to the
        // listeners rather than being dropped.
        val notification = if (result.isSuccess) result.getOrThrow() else DuplexNotification()

        if (result.exceptionOrNull() != null) {
            Timber.d("DUPLEX AppWebSocketObserver parsing error on DuplexNotification.")
        }
        notifyMessageReceived(notification)
    }

    fun reconnect() {
        // When no environment is stored, nothing happens and no connection is attempted.
        preferenceService.getEnvironment()?.let {
            val env = it.value.toEnvironmentItem()
            ConnectDuplexUseCase().invoke(env.originHeader) { }
        }
    }

    fun disconnect() {
        DisconnectDuplexUseCase().invoke { }
    }

    /**
     * Returns the live list, so anything a caller removes or polls also leaves this observer's
     * queue.
     */
    fun getMessageQueue(): Queue<DuplexNotification> {
        return notificationQueue
    }

    fun clearQueue() {
        notificationQueue.clear()
    }

}
