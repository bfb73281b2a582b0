package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body that records a download's state.
 */
@Serializable
data class VODownload(
    @SerialName("DeviceId")
    val deviceId: String? = null,
    @SerialName("State")
    val state: String? = null,
    @SerialName("ExpirationUtc")
    val expirationUtc: String? = null,
)
