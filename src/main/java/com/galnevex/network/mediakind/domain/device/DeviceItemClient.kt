/*
 * Reads a device from JSON with Gson, accepting terminalId and deviceType as alternate keys for id
 * and type, and maps it to the domain DeviceItem.
 */
package com.galnevex.network.mediakind.domain.device

import com.galnevex.common.domain.device.DeviceItem
import com.google.gson.annotations.SerializedName

data class DeviceItemClient(
    @SerializedName(value = "id", alternate = ["terminalId"]) val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "type", alternate = ["deviceType"]) val type: String? = null,
    @SerializedName("lastUse") val lastUse: Long? = null
) {
    /**
     * Missing id, name and type become empty strings, while lastUse stays null.
     */
    fun toDomain(): DeviceItem = DeviceItem(
        id = id.orEmpty(),
        name = name.orEmpty(),
        type = type.orEmpty(),
        lastUse = lastUse
    )
}
