/*
 * Opens a session by sending a SessionRequest to the session repository and returns its
 * SimpleResponse flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.sessionmanager.SessionRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SessionRepository
import kotlinx.coroutines.flow.Flow

class OpenSessionUseCase(
    private val sessionRepository: SessionRepository
) : FlowUseCase<SimpleResponse, SessionRequest>() {

    /**
     * Success or failure comes back inside the SimpleResponse; this use case neither inspects it
     * nor throws.
     */
    override suspend fun execute(params: SessionRequest): Flow<SimpleResponse> =
        sessionRepository.openSession(params)
}
