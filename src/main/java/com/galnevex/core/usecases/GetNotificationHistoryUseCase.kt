/*
 * Returns the notifications repository's flow of past notification elements unchanged; the Unit
 * parameter carries nothing, so each call requests the same history.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.notifications.NotificationElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository
import kotlinx.coroutines.flow.Flow

class GetNotificationHistoryUseCase(
    private val notificationsRepository: NotificationsRepository
) : FlowUseCase<List<NotificationElement>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<NotificationElement>> =
        notificationsRepository.getNotificationHistory()
}
