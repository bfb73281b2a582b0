/*
 * Reads the stored parental rating preference and returns null when none is stored.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService

class GetSelectedParentalRatingUseCase(
    val preferenceService: PreferenceService
) {
    fun execute(): String? {
        return preferenceService.getPreference("PARENTAL_RATING")
    }
}
