/*
 * Stores Microsoft sign-in data and schedules token refresh work inside a cold flow that does
 * nothing until collected and repeats both steps on every collection.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import com.galnevex.core.workManager.CustomWorkManager
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LoginRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveMicrosoftSSOUseCase(
    private val loginRepository: LoginRepository,
    private val customWorkManager: CustomWorkManager
) : FlowUseCase<Unit, MicrosoftLoginParams>() {

    override suspend fun execute(params: MicrosoftLoginParams): Flow<Unit> {
        return flow {
            loginRepository.saveMicrosoftSSOInfo(params) // Guarda la información de SSO

            // A missing or non-numeric expiresIn gives null, so "3600" becomes 3600 while "1h"
            // becomes null.
            val expiresInSeconds = params.expiresIn?.toLongOrNull()

            // Inicia el work manager para refrescar el token
            customWorkManager.startTokenRefreshWork(expiresInSeconds)

            emit(Unit)
        }
    }
}
