package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A download of the household: the asset and its state on the device.
 */
@Serializable
data class MKDownload(
    @SerialName("AssetType")
    val assetType: String? = null,
    @SerialName("AssetId")
    val assetId: String? = null,
    @SerialName("DeviceId")
    val deviceId: String? = null,
    @SerialName("State")
    val state: String? = null,
    @SerialName("ExpirationUtc")
    val expirationUtc: String? = null,
)
