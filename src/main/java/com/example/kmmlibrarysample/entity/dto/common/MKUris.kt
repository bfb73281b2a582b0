/*
 * Pairs a device uri target with a uri; both are optional and use PascalCase JSON keys.
 */
package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKUris(
    @SerialName("DeviceURITarget")
    val deviceURITarget: String? = null,
    @SerialName("Uri")
    val uri: String? = null,
)
