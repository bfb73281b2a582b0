/*
 * Sends a NotificationRequest to the notifications repository through registerFCMToken and emits
 * the SimpleResponse it gives back.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.notifications.NotificationRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DoRegisterFCMTokenUseCase(
    private val notificationsRepository: NotificationsRepository
) : FlowUseCase<SimpleResponse, NotificationRequest>() {

    /**
     * Each collection of this flow triggers one registration call, so collecting it twice
     * registers twice.
     */
    override suspend fun execute(params: NotificationRequest): Flow<SimpleResponse> =
        flow { emit(notificationsRepository.registerFCMToken(params)) }
}
