/*
 * Implements the token-refresh use case. Six collaborators for profiles, login, preferences, user
 * status, subscriptions and channels arrive through the constructor, and the result comes back as
 * a cold Flow of RefreshTokenResponse.
 */
package com.galnevex.network.mediakind.usecase

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.UserStatusValidator
import com.galnevex.common.domain.login.refreshLogin.RefreshTokenResponse
import com.galnevex.network.cloud.DoRefreshTokenUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.LoginRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Internal visibility limits direct construction to this module.
 */
internal class RefreshTokenUseCaseImpl(
    private val profilesRepository: ProfileRepository,
    private val loginRepository: LoginRepository,
    private val preferenceService: PreferenceService,
    private val userStatusValidator: UserStatusValidator,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val channelRepository: ChannelRepository
) : DoRefreshTokenUseCase() {
    /**
     * Params is Unit, so callers pass no input. The flow builder is cold, so its block runs only
     * when a collector collects it, and again on each new collection.
     */
    override suspend fun execute(params: Unit): Flow<RefreshTokenResponse> {
        return flow {

        }
    }
}
