/*
 * Performs a silent login from a MAC address and serial number, then prepares the session. doLogin
 * passes each non-null Login from the silent authentication flow to completeLogin. completeLogin
 * checks the status, throws on failure, stores credentials and device identity in preferences,
 * then collects a fixed chain of follow-up flows. Each collect suspends until its flow finishes,
 * so the steps run in order and the Login is emitted only after all of them.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.UserStatusValidator
import com.galnevex.common.domain.exceptions.AuthenticationException
import com.galnevex.common.domain.exceptions.SilentLoginException
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.UserStatus
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.cloud.repository.LoginRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.cloud.repository.SilentLoginRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class SilentLoginRepositoryImpl (
    private val preferenceService: PreferenceService,
    private val userStatusValidator: UserStatusValidator,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val loginRepository: LoginRepository,
    private val deviceRepository: DeviceRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
) : SilentLoginRepository {

    override suspend fun doLogin(macAddress: String?, serialNumber: String?): Flow<Login> =
        loginRepository.doSilentAuthentication(macAddress, serialNumber)
            .filterNotNull()
            .map { completeLogin(it, macAddress, serialNumber) }

    private suspend fun completeLogin(
        login: Login,
        macAddress: String?,
        serialNumber: String?
    ): Login {
        // Only the two success statuses fall through to the setup steps; every other status ends
        // the flow with an exception, so nothing below runs for a failed login.
        when (login.response.status) {
            "SUCCESS", "SUCCESS-TOKEN" -> {
            }

            "INVALID_CREDENTIALS" -> {
                // For invalid credentials the validator picks the exception: a Normal status gives
                // an AuthenticationException with the server message (empty if null), any other
                // status travels inside a SilentLoginException.
                val status = userStatusValidator.validateStatus(login)
                if (status is UserStatus.Normal) {
                    throw AuthenticationException(login.response.msg ?: "")
                } else {
                    throw SilentLoginException(status)
                }
            }

            else -> {
                throw AuthenticationException(login.response.msg ?: "")
            }
        }

        // Both values are passed exactly as given, including null, since the parameters are
        // nullable.
        preferenceService.savePreference("username", macAddress)
        preferenceService.savePreference("password", serialNumber)

        val current_device: String = clientConfigurationProvider.secureId

        preferenceService.savePreference(
            "current_device",
            current_device
        )


        // The emitted values are discarded; collecting only forces this call to finish before the
        // household is fetched.
        loginRepository.doLoginCompass().collect()

        loginRepository.getHouseHold().flowFlatMap<_, Any?> {
            preferenceService.savePreference("id_account", it.id.toString())
            preferenceService.savePreference("household_external_id", it.externalId.toString())
            preferenceService.savePreference("PARENTAL_PIN", it.parentalPin)
            preferenceService.savePreference("account_name", it.username)
            it
        }.collect()

        // Prefer the device matching the serial number, otherwise the first one
        deviceRepository.getDevices(true).flowFlatMap<_, Any?> { response ->
            response.devices?.find { device ->
                device.id == serialNumber
            }?.let { device ->
                preferenceService.savePreference("TERMINAL_ID", device.id)
            } ?: run {
                // Reached when no device id equals serialNumber; with a null or empty device list
                // no TERMINAL_ID is written.
                response.devices?.firstOrNull()?.let { device ->
                    preferenceService.savePreference("TERMINAL_ID", device.id)
                }
            }
        }.collect()

        loginRepository.getUserBouquet().collect()
        subscriptionsRepository.getSubscriptions().collect()

        // The same Login received from authentication is returned unchanged.
        return login
    }

}
