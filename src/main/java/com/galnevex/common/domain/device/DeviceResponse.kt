package com.galnevex.common.domain.device

import com.galnevex.common.domain.api.ResponseAttr

/**
 * The account's devices and which of them is this one.
 */
data class DeviceResponse(
    val response: ResponseAttr = ResponseAttr(),
    val devices: List<DeviceItem> = emptyList(),
    val currentDevice: String? = null,
    val maxDevices: Int? = null
)
