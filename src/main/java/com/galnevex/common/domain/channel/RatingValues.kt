/*
 * Carries one rating, read by Gson from capitalized keys RatingScheme, Score and Image into string
 * fields.
 */
package com.galnevex.common.domain.channel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingValues(
        @SerializedName("RatingScheme")
        val name: String,
        @SerializedName("Score")
        val score: String,
        @SerializedName("Image")
        val image: String
) : Serializable
