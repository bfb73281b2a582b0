package com.galnevex.common.domain.device

/**
 * The account's devices and which of them is this one.
 */
data class DeviceResponse(
    val devices: List<DeviceItem> = emptyList(),
    val currentDevice: String? = null,
    val maxDevices: Int? = null
)
