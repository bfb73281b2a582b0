/*
 * Lists seasons as an ApiResponse case, reading "response" into data.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOSeason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data is a required list of VOSeason; an empty array decodes to an empty list.
 */
@Serializable
data class VOGetSeasonsDetailResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: List<VOSeason>,
) : ApiResponse()
