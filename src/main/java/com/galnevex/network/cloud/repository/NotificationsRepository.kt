package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.notifications.NotificationElement

interface NotificationsRepository {
    suspend fun setNotificationHistoryElement(element: NotificationElement)

    suspend fun deleteNotificationHistoryElement(id: String)
}
