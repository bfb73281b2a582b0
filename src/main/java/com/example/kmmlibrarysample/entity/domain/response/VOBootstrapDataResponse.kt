/*
 * Wraps the bootstrap data answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOBootstrap
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

/**
 * Both "metadata" and "response" are required, and response is not nullable.
 */
@Serializable
data class VOBootstrapDataResponse(
    val metadata: VOMetadata,
    val response: VOBootstrap,
) : ApiResponse()
