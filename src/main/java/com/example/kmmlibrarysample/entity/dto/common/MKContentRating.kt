/*
 * A rating system name with the list of its rating values. Both are null when the reply omits
 * them.
 */
package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKContentRating(
    @SerialName("System")
    val system: String? = null,
    @SerialName("RatingValues")
    val ratingValues: List<String>? = null,
)
