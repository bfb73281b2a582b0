/*
 * Gives the account info as a flow, asking the profile repository only when a login token is
 * stored or the client configuration allows a login bypass.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetAccountInfoUseCase(
    private val profilesRepository: ProfileRepository,
    private val preferenceService: PreferenceService,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : FlowUseCase<AccountInfo, Unit>() {

    override suspend fun execute(params: Unit): Flow<AccountInfo> {
        // Null and empty tokens both count as logged out.
        val token = preferenceService.getPreference("token_compass") as CharSequence?
        val isUserNotLoggedIn = token.isNullOrEmpty()

        return if (isUserNotLoggedIn && !clientConfigurationProvider.hasLoginBypass()) {
            // With neither a token nor a bypass, this empty flow completes without emitting, so
            // collectors get no account info.
            flowOf()
        } else {
            profilesRepository.getAccountInfo()
        }
    }
}
