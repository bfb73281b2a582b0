/*
 * Callback through which each received duplex notification is handed on.
 */
package com.galnevex.network.mediakind.duplexNotifications

interface OnMessageReceivedListener {
    fun onMessageReceived(message: DuplexNotification)
}
