package com.normevik.notifications

/**
 * Registers the device's push token with the service.
 */
interface NotificationsInterface {
    suspend fun performFCMToken(token: String)
    suspend fun registerFCMToken()
}
