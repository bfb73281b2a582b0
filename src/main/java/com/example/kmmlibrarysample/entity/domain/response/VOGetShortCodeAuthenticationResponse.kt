/*
 * Wraps a short-code authentication answer, a VOShortCodeAuth, as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOShortCodeAuth
import kotlinx.serialization.Serializable

/**
 * response is non-null and has no default, so it must be present.
 */
@Serializable
data class VOGetShortCodeAuthenticationResponse(
    val metadata: VOMetadata,
    val response: VOShortCodeAuth,
) : ApiResponse()
