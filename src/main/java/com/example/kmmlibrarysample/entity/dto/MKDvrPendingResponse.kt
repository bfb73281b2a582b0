package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a recording request: the subscription and its state.
 */
@Serializable
data class MKDvrPendingResponse(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("State")
    val state: String? = null,
)
