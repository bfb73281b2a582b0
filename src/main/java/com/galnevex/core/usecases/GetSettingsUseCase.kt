/*
 * Fetches the settings list for either a guest or a logged user, with the network recording flag
 * taken from a stored profile preference.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow

class GetSettingsUseCase(
    private val settingsRepository: SettingsRepository,
    private val clientProvider: ClientConfigurationProvider,
    private val preferenceService: PreferenceService
) : FlowUseCase<List<Settings>, Boolean>() {

    private val GUEST = 0
    private val LOGGED_USER = 1
    private val ALL = 2

    override suspend fun execute(params: Boolean): Flow<List<Settings>> {
        // The user is a guest only when the stored token is null or blank and no login bypass is
        // configured; with a bypass, a user without a token still counts as LOGGED_USER.
        val type = when {
            preferenceService.getPreference("token").isNullOrBlank() &&
                    !clientProvider.hasLoginBypass() -> {
                GUEST
            }

            else -> {
                LOGGED_USER
            }
        }

        // The value is lowercased and checked for the text true, so a missing preference or TRUE
        // enables the flag, while false disables it.
        val npvrProfile =
            preferenceService.getPreference("NPVR_PROFILE")?.lowercase() ?: true.toString()
        return settingsRepository.getSettings(
            type,
            isNpvrProfile = npvrProfile.contains(true.toString())
        )
    }
}
