package com.galnevex.common.domain.rating

import com.galnevex.common.domain.settings.ParentalRatingTypeValues

/**
 * A parental rating level the profile can choose.
 */
data class ParentalRating(
    val id: String = "",
    val name: String = "",
    val level: Int = 0,
    val type: ParentalRatingTypeValues = ParentalRatingTypeValues.DEFAULT
)
