/*
 * Defines the operations that screens use for duplex notifications: registering listeners,
 * controlling the connection, and reading or clearing the queued notifications.
 */
package com.galnevex.network.mediakind.duplexNotifications

import java.util.Queue

interface DuplexNotificationsManager {
    fun addListener(listener: OnMessageReceivedListener)
    fun removeListener(listener: OnMessageReceivedListener)
    fun reconnect()
    fun disconnect()
    fun messageQueue(): Queue<DuplexNotification>
    fun clearQueue()
}
