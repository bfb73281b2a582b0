/*
 * Reads the stored parental rating preference; with none stored, the level that saving a profile
 * falls back to (LEVEL_18).
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.settings.ParentalRatingLevels

class GetSelectedParentalRatingUseCase(
    val preferenceService: PreferenceService
) {
    fun execute(): String {
        return preferenceService.getPreference("PARENTAL_RATING") ?: ParentalRatingLevels.LEVEL_18.value.toString()
    }
}
