/*
 * Provides the Microsoft single sign-on login URL as a flow. The given login parameters go
 * straight to the login repository, with no further processing here.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import kotlinx.coroutines.flow.Flow

class GetMicrosoftSSOLoginURLUseCase(
    private val loginRepository: LoginRepository,
) : FlowUseCase<String, MicrosoftLoginParams>() {

    override suspend fun execute(params: MicrosoftLoginParams): Flow<String> {
        return loginRepository.getMicrosoftSSOLoginURL(params)
    }

}
