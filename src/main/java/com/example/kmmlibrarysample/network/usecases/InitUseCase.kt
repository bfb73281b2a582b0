/*
 * Runs the library's startup sequence in the background and reports the outcome as a string
 * through a callback. For Microsoft logins it checks the token first. It then stores the device
 * type, loads config parameters and fetches bootstrap data, sets Controller flags from the device
 * type and environment, and starts the socket, profile connection and live timer. Every path that
 * completes calls completion exactly once.
 */
package com.example.kmmlibrarysample.network.usecases

import com.example.kmmlibrarysample.entity.EnvironmentConfiguration
import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.WebSocketObserver
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.client.WebSocketClient
import com.example.kmmlibrarysample.network.repository.LiveRepository
import com.example.kmmlibrarysample.network.repository.LoginRepository
import com.example.kmmlibrarysample.network.repository.ProfileRepository
import com.example.kmmlibrarysample.network.repository.SettingsRepository
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class InitUseCase internal constructor() {

    private val loginRepository: LoginRepository = LoginRepository()

    private val liveRepository: LiveRepository = LiveRepository()

    private val settingsRepository: SettingsRepository = SettingsRepository()

    private val profileRepository: ProfileRepository = ProfileRepository()

    private val localStorage = LocalStorageManager()

    operator fun invoke(
        environment: EnvironmentConfiguration?,
        deviceType: String,
        configFile: String,
        observer: WebSocketObserver?,
        completion: (String)-> Unit
    ) {
        // The work runs on GlobalScope, so invoke returns at once and results reach the caller
        // only through completion.
        GlobalScope.launch {
            if (
                Controller.loginType == LoginType.MICROSOFT
            ) {
                val result = loginRepository.isTokenValid()
                // Startup stops only when the response contains both markers. Any other token
                // result lets it continue.
                if (
                    result.contains("VOExceptionResponse") &&
                    result.contains("603TokenNotValid")
                ) {
                    completion(result)
                    return@launch
                }
            }
            localStorage.saveUserDeviceType(deviceType)
            settingsRepository.initConfigFileParameters(configFile, environment?.name.orEmpty())
            var result = loginRepository.getBootstrap(environment)
            // A bootstrap error ends startup, except for 601LimitDevice, which continues so the
            // caller receives that response at the end.
            if (
                result.contains("VOExceptionResponse") &&
                !result.contains("601LimitDevice")
            ) {
                completion(result)
                return@launch
            }
            // Any other successful bootstrap response is replaced by a fixed SUCCESS JSON string.
            if (!result.contains("601LimitDevice")) {
                result = "{\"response\" : {\"status\": \"SUCCESS\" }}"
            }
            // Stored as "true" unless the device type contains AndroidRetail, ignoring case. For
            // example, "AppleTV" gives "true".
            CacheStorage.put(
                "ghost",
                (!deviceType.contains("AndroidRetail", true)).toString()
            )
            Controller.bigScreen =
                deviceType.contains("AndroidRetail", true) ||
                deviceType.contains("AppleTV", true) ||
                deviceType.contains("Web", true)
            Controller.profileHeader = environment?.profile ?: true
            Controller.fireTv = environment?.isFireTv ?: false
            settingsRepository.changeTranslations(environment?.translationsBasePath)
            WebSocketClient.init(observer, environment?.originHeader)
            profileRepository.startConnection(environment?.originHeader)
            environment?.host?.let { settingsRepository.initDefaultImagesUrl(it) }
            liveRepository.startTimer()

            // completion runs right after the child is launched, so it may fire before settings
            // and contacts finish loading. getIpStatus still waits for that child to finish.
            coroutineScope {
                // Client settings and contacts load in the background of this scope
                launch {
                    settingsRepository.getClientSettings()
                    profileRepository.initOrdContact()
                }
                completion(result)
            }

            profileRepository.getIpStatus()
        }
    }

}
