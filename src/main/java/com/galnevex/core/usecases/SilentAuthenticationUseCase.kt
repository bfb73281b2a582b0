/*
 * Picks how the app authenticates at startup from two stored tokens and always returns a Flow of
 * Login. With no "token", local data is wiped and a device login by MAC address and serial number
 * is returned. With only "token", a compass login runs. With both tokens, no login request is
 * made. The last two paths emit a synthetic success Login only after validating user status and
 * waiting for subscriptions to load.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.UserStatusValidator
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.SilentAuthenticationParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.repository.LoginRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.SilentLoginRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf

/**
 * Use Case encargado de realizar el login al abrir la app.
 * Se validan los token en preferences.
 * Si son correctos, no se realiza la petición de login.
 * Si no son correctos, se realiza la comprobación normal.
 */
class SilentAuthenticationUseCase (
        private val loginRepository: LoginRepository,
        private val preferenceService: PreferenceService,
        val userStatusValidator: UserStatusValidator,
        private val databaseCleanerRepository: DabataseCleanerRepository,
        private val silentLoginRepository: SilentLoginRepository,
        val subscriptionsRepository: SubscriptionsRepository,
        private val programRepository: ProgramRepository
) : FlowUseCase<Login, SilentAuthenticationParams>() {
    override suspend fun execute(params: SilentAuthenticationParams): Flow<Login> {
        val tokenMBoard = preferenceService.getPreference("token")
        val tokenCompass = preferenceService.getPreference("token_compass")

        if (tokenMBoard.isNullOrEmpty()) {
            // collect() suspends until clearing has finished, so the device login never starts
            // before the database is emptied.
            databaseCleanerRepository.clearAll().collect()

            // The returned value is discarded.
            programRepository.getTimeShiftingService()

            return silentLoginRepository.doLogin(params.macAddress, params.serialNumber)
        } else if (tokenCompass.isNullOrEmpty()) {
            // The compass response itself is never read, because the lambda ignores its argument.
            // Each emission becomes the same synthetic success Login, produced only after status
            // validation and the subscription fetch complete.
            return loginRepository.doLoginCompass(tokenMBoard).flowFlatMap {
                val login = Login(ResponseAttr("", "SUCCESS"), null)
                userStatusValidator.validateStatus(login)
                subscriptionsRepository.getSubscriptions().collect()

                login
            }

        } else {
            // Both tokens are present, so the stored session is reused without a network login,
            // and flowOf emits this Login exactly once.
            val login = Login(ResponseAttr("", "SUCCESS"), null)
            userStatusValidator.validateStatus(login)
            subscriptionsRepository.getSubscriptions().collect()

            return flowOf(login)
        }
    }
}
