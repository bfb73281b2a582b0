/*
 * Compares an asset's parental rating level, passed as the Int parameter, with the user's stored
 * PARENTAL_RATING preference. It returns a single-value flow that reports whether playback is
 * allowed.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.parentalRating.ParentalRatingStatus
import com.galnevex.network.cloud.FlowUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

class CheckParentalRatingAssetUseCase(private val preferenceService: PreferenceService) :
    FlowUseCase<ParentalRatingStatus<Unit>, Int>() {
    override suspend fun execute(params: Int): Flow<ParentalRatingStatus<Unit>> {
        // A missing or non-numeric preference gives null, and the result then stays ALLOWED.
        val preferenceUserLevel = preferenceService.getPreference("PARENTAL_RATING")?.toIntOrNull()
        var result: ParentalRatingStatus<Unit> = ParentalRatingStatus.ALLOWED(Unit)
        Timber.d("PARENTAL_RATING_VALIDATION: prLevel -> $params || userLevel -> $preferenceUserLevel")
        preferenceUserLevel?.let {
            // Only a user level strictly below the asset level blocks playback. For example, user
            // 12 with asset 16 gives NOT_ALLOWED, while user 16 with asset 16 gives ALLOWED.
            result = if (preferenceUserLevel < params) {
                ParentalRatingStatus.NOT_ALLOWED(Unit)
            } else {
               ParentalRatingStatus.ALLOWED(Unit)
            }
        }

        return flowOf(result) }
}
