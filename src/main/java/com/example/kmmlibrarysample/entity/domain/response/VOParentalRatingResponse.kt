/*
 * Wraps a parental rating answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOParentalRating
import kotlinx.serialization.Serializable

/**
 * response is nullable and keeps its JSON name.
 */
@Serializable
data class VOParentalRatingResponse(
    val metadata: VOMetadata,
    val response: VOParentalRating?,
) : ApiResponse()
