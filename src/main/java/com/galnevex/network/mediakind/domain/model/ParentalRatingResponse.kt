/*
 * Lists a rating system's levels and maps each to a domain ParentalRating. The level text serves
 * both as the id and, once parsed, as the numeric level.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.rating.ParentalRating
import com.google.gson.annotations.SerializedName

/**
 * The rating system of the configuration and its levels.
 */
data class ParentalRatingResponse(
    @SerializedName("ratingSystem") val ratingSystem: String? = null,
    @SerializedName(value = "ratings", alternate = ["ratingList"]) val ratings: List<Rating>? = null
) {
    data class Rating(
        @SerializedName("prLevel") val prLevel: String? = null,
        @SerializedName("prName") val prName: String? = null
    ) {
        /**
         * Example: prLevel "12" gives id "12" and level 12; "PG" gives id "PG" and level 0; null
         * gives "" and 0.
         */
        fun toDomain(): ParentalRating = ParentalRating(
            id = prLevel.orEmpty(),
            name = prName.orEmpty(),
            level = prLevel?.toIntOrNull() ?: 0
        )
    }
}
