/*
 * Logs in by forwarding the login parameters to the repository's doLoginHalo call and returning
 * its Login flow unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.evergent.MediakindLoginParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LoginRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class DoHaloLoginUseCase(
    private val loginRepository: LoginRepository
): FlowUseCase<Login, MediakindLoginParams>() {

    override suspend fun execute(params: MediakindLoginParams): Flow<Login> {
        // Nothing is caught or mapped here, so repository results and errors reach the caller
        // unchanged.
        return loginRepository.doLoginHalo(params).filterNotNull()
    }
}
