/*
 * Wraps an IP-status answer as an ApiResponse case, with the "response" key read into data.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.OMIpStatus
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so both keys must be present for decoding to succeed.
 */
@Serializable
data class OMIpStatusResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: OMIpStatus,
) : ApiResponse()
