package com.galnevex.common.domain.device

data class UpdateNameDeviceParams(
    val device: DeviceItem,
    val newName: String,
    val token: String
)
