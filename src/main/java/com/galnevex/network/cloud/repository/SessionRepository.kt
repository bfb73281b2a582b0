/*
 * Contract for opening and closing sessions and listing sessions as SessionRequest objects.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.sessionmanager.SessionRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    /**
     * Open and close take the same request type, and both emit a SimpleResponse.
     */
    suspend fun openSession(request: SessionRequest): Flow<SimpleResponse>

    suspend fun closeSession(request: SessionRequest): Flow<SimpleResponse>

    suspend fun getSessions(): Flow<List<SessionRequest>>
}
