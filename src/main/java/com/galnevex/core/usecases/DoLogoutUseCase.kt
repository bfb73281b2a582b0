/*
 * Logs the user out on the server with the stored token, then clears local session data and passes
 * the server response on. The lambda given to flowFlatMap runs clear, optionally resets the cache,
 * and returns the response unchanged. The token is read before the request is built, so clearing
 * preferences afterwards cannot affect the token that was sent.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.core.workManager.CustomWorkManager
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.cloud.repository.LogoutRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class DoLogoutUseCase(
    private val logoutRepository: LogoutRepository,
    private val channelRepository: ChannelRepository,
    private val preferenceService: PreferenceService,
    private val devicesRepository: DeviceRepository,
    private val resetCacheUseCase: ResetCacheUseCase,
    private val clientProvider: ClientConfigurationProvider,
    private val customWorkManager: CustomWorkManager,
) : FlowUseCase<BaseResponseApi, Unit>() {

    override suspend fun execute(params: Unit): Flow<BaseResponseApi> {
        // If no token is stored, an empty string is sent and the logout request is still made.
        val token = preferenceService.getPreference("token") ?: ""
        return logoutRepository.doLogout(token)
            .flowFlatMap {
                clear()
                // Both callbacks are empty, so any result or error of the cache reset is not
                // reported here.
                if (clientProvider.useSkin()) resetCacheUseCase.invoke(Unit, {}, {})
                it
            }
    }

    /**
     * The steps run one after another on Dispatchers.IO. Subscribed channels are removed before
     * the full channel list is removed.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            if (clientProvider.hasMicrosoftLogin())
                // The refresh worker is stopped only when Microsoft login is configured, before
                // the user data it would use is removed.
                customWorkManager.stopWork("RefreshTokenWorkManager")
            removeToken()
            ProfileDomain.ProfileLogged.destroy()
            channelRepository.removeAllChannelsSubscribed()
            Timber.d("REQUESTS_PERFORMANCE DoLogoutUseCase removeAll channels")
            channelRepository.removeAllChannels()
            devicesRepository.removeAllDevices()
        }
    }

    /**
     * This removes all user data, not just the token.
     */
    private fun removeToken() {
        preferenceService.removeAllUserData()
    }

}
