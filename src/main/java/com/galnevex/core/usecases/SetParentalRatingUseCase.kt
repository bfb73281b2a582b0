/*
 * Saves the chosen parental rating as the "selected_rating" setting, using account and token
 * values read from preferences.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SettingsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SetParentalRatingUseCase(
    private val preferenceService: PreferenceService,
    private val settingsRepository: SettingsRepository
) : FlowUseCase<Unit, ParentalRating>() {

    override suspend fun execute(params: ParentalRating): Flow<Unit> {
        // If a preference is missing, an empty string is used, so the request is still sent with
        // blank fields.
        fun param(name: String) : String {
            return preferenceService.getPreference(name) ?: ""
        }

        val account = param("account_uid")
        val mediaToken = param("token_media_live")
        val key = "selected_rating"
        val value = params.id
        val sessionToken = param("settings_token")

        // The rating's id is sent as the value, and the repository's flow is returned unchanged.
        return settingsRepository.setSetting(account, mediaToken, key, value, sessionToken).filterNotNull()
    }

}
