/*
 * Carries a list of strings under "response" as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

/**
 * Both keys are required; the list may be empty.
 */
@Serializable
data class VOActivatedPinsResponse(
    val metadata: VOMetadata,
    val response: List<String>,
) : ApiResponse()
