package com.galnevex.network.cloud

import com.galnevex.common.domain.login.refreshLogin.RefreshTokenResponse

/**
 * Refreshes the session token; the client's implementation is registered in its Koin module.
 */
abstract class DoRefreshTokenUseCase : FlowUseCase<RefreshTokenResponse, Unit>()
