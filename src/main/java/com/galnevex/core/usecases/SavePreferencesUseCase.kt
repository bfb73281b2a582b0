/*
 * Saves a profile and its parental rating, then derives the parental level from that rating.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.network.cloud.FlowUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SavePreferencesUseCase(
    private val preferenceService: PreferenceService
) : FlowUseCase<Unit, ProfileDomain>() {

    override suspend fun execute(params: ProfileDomain): Flow<Unit> {
        preferenceService.saveProfileDomain(params)
        // The rating is saved only when pr is non-null and non-empty; otherwise any stored rating
        // stays.
        when (params.pr?.isNotEmpty()) {
            true -> {
                preferenceService.savePreference("PARENTAL_RATING", params.pr)
            }
            else -> Unit
        }
        // "12" yields 12, while null, empty or non-numeric values fall back to LEVEL_18.
        val level = params.pr?.toIntOrNull() ?: ParentalRatingLevels.LEVEL_18.value
        preferenceService.setParentalLevel(level)
        return flowOf()
    }
}
