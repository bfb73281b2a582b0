/*
 * Turns a LoginFilter into the repository's login flow, passing on its username and password.
 */
package com.galnevex.network.cloud

import com.galnevex.common.domain.login.Login
import com.galnevex.network.cloud.domain.LoginFilter
import com.galnevex.network.cloud.repository.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Logs in with a user name and password.
 */
class DoLoginUseCase(private val loginRepository: LoginRepository) : FlowUseCase<Login, LoginFilter>() {
    /**
     * filterNotNull drops null results, so collectors see only real Login values and may see none
     * at all.
     */
    override suspend fun execute(params: LoginFilter): Flow<Login> =
        loginRepository.doLogin(params.username, params.password).filterNotNull()
}
