/*
 * Wraps a single channel answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

/**
 * response is nullable, so an answer with a null channel still decodes.
 */
@Serializable
data class VOChannelResponse(
    val metadata: VOMetadata,
    val response: VOChannel?,
) : ApiResponse()
