/*
 * One rating value together with the name of the rating system field it belongs to. Both are
 * optional.
 */
package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKRating(
    @SerialName("SystemFieldName")
    val systemFieldName: String? = null,
    @SerialName("RatingValue")
    val ratingValue: String? = null,
)
