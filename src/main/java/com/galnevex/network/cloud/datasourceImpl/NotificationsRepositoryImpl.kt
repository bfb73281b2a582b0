/*
 * Registers the push token through the remote source and keeps the notification history as a JSON
 * list in preferences under one key. Every change reads the whole stored list, edits it in memory
 * and writes it back in full.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.notifications.NotificationElement
import com.galnevex.common.domain.notifications.NotificationRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.NotificationsRemoteDataSource
import com.galnevex.network.cloud.repository.NotificationsRepository
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The push token is registered with the service; the notifications received are kept on the
 * device, newest first.
 */
class NotificationsRepositoryImpl(
    private val remote: NotificationsRemoteDataSource,
    preferenceService: PreferenceService
) : NotificationsRepository {

    private val history = PreferenceListStore(preferenceService, object : TypeToken<List<NotificationElement>>() {})

    override suspend fun registerFCMToken(params: NotificationRequest): SimpleResponse = remote.registerFCMToken(params)

    override suspend fun getNotificationHistory(): Flow<List<NotificationElement>> =
        flowOf(history.read(KEY).sortedByDescending { it.date })

    override suspend fun setNotificationHistoryElement(element: NotificationElement) {
        // A stored element with the same id is replaced and the new one goes first. For example,
        // stored [a, b] plus a new b gives [b, a].
        history.write(KEY, listOf(element) + history.read(KEY).filter { it.id != element.id })
    }

    override suspend fun deleteNotificationHistoryElement(id: String) {
        // An unknown id leaves the list as it was, but it is still rewritten, and nothing is
        // reported.
        history.write(KEY, history.read(KEY).filter { it.id != id })
    }

    private companion object {
        const val KEY = "NOTIFICATION_HISTORY"
    }
}
