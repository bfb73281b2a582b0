/*
 * Describes one device: its id, name, type, bucket, a current-device flag and its last-used time
 * as UTC text. The device converts unchanged into VODevice.
 */
package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VODevice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKDevice(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("DeviceType")
    val deviceType: String? = null,
    @SerialName("DeviceBucket")
    val deviceBucket: String? = null,
    @SerialName("CurrentDevice")
    val currentDevice: Boolean? = null,
    @SerialName("LastUsedUtc")
    val lastUsedUtc: String? = null,
) {
    /**
     * Copies every field as it is. lastUsedUtc stays unparsed text, and a missing CurrentDevice
     * stays null rather than false.
     */
    fun toDomain(): VODevice = VODevice(
        id = id,
        name = name,
        deviceType = deviceType,
        deviceBucket = deviceBucket,
        currentDevice = currentDevice,
        lastUsedUtc = lastUsedUtc,
    )
}
