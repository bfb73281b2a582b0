/*
 * Saves a notification in the history and hands back a flow that emits a single Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.notifications.NotificationElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetNotificationHistoryElementUseCase(private val notificationRepository: NotificationsRepository) : FlowUseCase<Unit, NotificationElement>() {
    override suspend fun execute(params: NotificationElement): Flow<Unit> {
        // The repository call runs while execute runs, before anything collects the flow, so the
        // returned flow only signals completion.
        this.notificationRepository.setNotificationHistoryElement(params)
        return flow {
            emit(Unit)
        }
    }
}
