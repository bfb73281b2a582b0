/*
 * Logs in with EvergentLoginParams through the login repository and passes on only the Login
 * results that are not null.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.evergent.EvergentLoginParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class DoEvergentLoginUseCase(
    private val loginRepository: LoginRepository
) : FlowUseCase<Login, EvergentLoginParams>() {

    /**
     * filterNotNull drops null emissions, so a null result produces no value at all. If only nulls
     * arrive, collectors see completion without a Login.
     */
    override suspend fun execute(params: EvergentLoginParams): Flow<Login> =
        loginRepository.doLoginEvergent(params).filterNotNull()
}
