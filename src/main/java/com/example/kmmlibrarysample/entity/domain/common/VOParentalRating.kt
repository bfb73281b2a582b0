package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * The configured parental rating system and its levels, as stored under "ratingList".
 */
@Serializable
data class VOParentalRating(
    val ratingSystem: String? = null,
    val ratingList: List<VORatingList>? = null,
)
