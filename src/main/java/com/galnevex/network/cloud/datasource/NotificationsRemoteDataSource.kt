/*
 * Declares the call that registers the device's Firebase Cloud Messaging token and returns the
 * response directly.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.notifications.NotificationRequest
import com.galnevex.common.domain.subscription.SimpleResponse

interface NotificationsRemoteDataSource {
    suspend fun registerFCMToken(params: NotificationRequest): SimpleResponse
}
