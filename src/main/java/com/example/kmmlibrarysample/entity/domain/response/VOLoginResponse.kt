/*
 * Wraps a login answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOLogin
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data is read from "response" and may be null, so callers must check it before use.
 */
@Serializable
data class VOLoginResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: VOLogin?,
) : ApiResponse()
