/*
 * Wraps one series detail, a VOSerie, as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOSerie
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data comes from "response" and may be null.
 */
@Serializable
data class VOGetSerieDetailResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: VOSerie?,
) : ApiResponse()
