package com.example.kmmlibrarysample.entity.domain.response

import kotlinx.serialization.Serializable

/**
 * How many streams a plan allows at once.
 */
@Serializable
data class VOStreamLimits(
    val maxStreams: Int? = null,
    val maxInHomeStreams: Int? = null,
    val maxOutOfHomeStreams: Int? = null,
)
