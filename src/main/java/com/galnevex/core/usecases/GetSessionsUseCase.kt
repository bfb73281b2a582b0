/*
 * Lists sessions as SessionRequest items from the session repository; the call takes no input and
 * returns the repository's flow unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.sessionmanager.SessionRequest
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SessionRepository
import kotlinx.coroutines.flow.Flow

class GetSessionsUseCase(
    private val sessionRepository: SessionRepository
) : FlowUseCase<List<SessionRequest>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<SessionRequest>> =
        sessionRepository.getSessions()
}
