package com.galnevex.network.mediakind.domain.device

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.device.DeviceResponse

class GetTerminalResponse {

    private class Response {
        @SerializedName("terminals")
        var terminals: List<DeviceItemClient>? = null

        /**
         * The current device is read from the householdId key, not from any terminal entry.
         */
        @SerializedName("householdId")
        val currentDevice: String? = null
    }

    @SerializedName("response")
    private var response: Response? = null

    val terminals: List<DeviceItemClient>
        get() = response?.terminals ?: listOf()

    val currentDevice: String
        get() = response?.currentDevice ?: ""

    fun toDomain() = DeviceResponse(ResponseAttr("OK", "0"),
        terminals.map { it.toDomain() },
        currentDevice)
}
