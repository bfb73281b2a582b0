/*
 * Completes a login from a token and then fills local preferences from backend calls run in a
 * fixed order. The token is either read from a cookie or taken from the "identity" claim of the
 * JWT passed in. Once it is saved, the steps are: register the device, get a compass token, save
 * the household fields, load the user bouquet and clear stored channels. The flow returned is true
 * when a token was found and false otherwise.
 */
package com.galnevex.core.usecases

import android.os.Build
import android.util.Log

import com.auth0.android.jwt.JWT
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.CookiesWebRepository
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.cloud.repository.LoginRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf

class SetLoginCookieUseCase(
    private val cookiesWebRepository: CookiesWebRepository,
    private val loginRepository: LoginRepository,
    private val devicesRepository: DeviceRepository,
    private val preferenceService: PreferenceService,
    private val channelRepository: ChannelRepository,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : FlowUseCase<Boolean, String>() {

    override suspend fun execute(params: String): Flow<Boolean> {
        // An empty argument falls back to the cookie. Otherwise the string is decoded as a JWT,
        // and a missing "identity" claim gives "".
        val token = if (params.isEmpty()) { cookiesWebRepository.getLoginTokenFromCookie() } else {
            val jwt = JWT(params)
            jwt.getClaim("identity").asString() ?: ""
        }
        // With no token, nothing is saved and no request is made, so the caller gets false.
        if (token.isNotEmpty()) {
            preferenceService.savePreference("token", token)
            val deviceToken = clientConfigurationProvider.secureId
            preferenceService.savePreference("current_device", deviceToken)
            // For example, manufacturer "M", model "X" and secure id "abc" give "M-X_abc".
            val deviceName = "${Build.MANUFACTURER}-${Build.MODEL}_$deviceToken"

            // Each terminal collect suspends until its flow completes, so device registration,
            // compass login, household fetch and bouquet load run one after another. The token is
            // read back from the preference saved above.
            devicesRepository.postDevice(deviceToken, deviceName, preferenceService.getPreference("token")!!)
                .collect()
            loginRepository.doLoginCompass(preferenceService.getPreference("token")!!)
                .collect { token -> token?.let { preferenceService.savePreference("token_compass", it) } }

            loginRepository.getHouseHold(preferenceService.getPreference("token")!!).collect { household ->
                preferenceService.savePreference("id_account", household.id.toString())
                preferenceService.savePreference("household_external_id", household.externalId.toString())
                preferenceService.savePreference("PARENTAL_PIN", household.parentalPin)
                preferenceService.savePreference("account_name", household.username)
                // The household username is stored under both "account_name" and "username".
                preferenceService.savePreference("username", household.username)
            }

            loginRepository.getUserBouquet().collect()

            Log.d("REQUESTS_PERFORMANCE", "REQUESTS_PERFORMANCE SetLoginCookieUseCase removeAll channels")
            channelRepository.removeAllChannels()

            return flowOf(true)
        }
        return flowOf(false)
    }
}
