/*
 * Wraps a single VOPage answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data is read from "response" and may be null.
 */
@Serializable
data class VOGetPackagesInfoResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: VOPage?,
) : ApiResponse()
