package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the profile stopped watching an item of its library.
 */
@Serializable
data class MKBookmark(
    @SerialName("TimeSeconds")
    val timeSeconds: Int? = null,
    @SerialName("RuntimeSeconds")
    val runtimeSeconds: Int? = null,
    @SerialName("UpdatedUtc")
    val updatedUtc: String? = null,
)
