/*
 * Contract for registering an FCM token and keeping a notification history.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.notifications.NotificationElement
import com.galnevex.common.domain.notifications.NotificationRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {
    /**
     * Returns the SimpleResponse directly rather than through a Flow.
     */
    suspend fun registerFCMToken(params: NotificationRequest): SimpleResponse

    suspend fun getNotificationHistory(): Flow<List<NotificationElement>>

    /**
     * Setting and deleting history entries return nothing, so failures can only surface as
     * exceptions.
     */
    suspend fun setNotificationHistoryElement(element: NotificationElement)

    suspend fun deleteNotificationHistoryElement(id: String)
}
