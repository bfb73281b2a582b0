/*
 * Wraps an account-info answer as one ApiResponse case: metadata plus the payload read from the
 * "response" key into data.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.OMAccountInfo
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when "metadata" or "response" is missing.
 */
@Serializable
data class OMAccountInfoResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: OMAccountInfo,
) : ApiResponse()
