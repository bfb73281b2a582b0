/*
 * Deletes the notification history element named by the string parameter, then returns a flow that
 * emits Unit once.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteNotificationHistoryElementUseCase (
    private val notificationRepository: NotificationsRepository
): FlowUseCase<Unit, String>() {
    override suspend fun execute(params: String): Flow<Unit> {
        // This runs eagerly inside execute, before anyone collects the flow, so any failure
        // escapes execute itself.
        notificationRepository.deleteNotificationHistoryElement(params)
        return flow { emit(Unit) }
    }
}
