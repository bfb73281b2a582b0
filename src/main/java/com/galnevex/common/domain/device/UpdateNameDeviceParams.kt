/*
 * Carries the device id, its new name and the token that the rename call takes.
 */
package com.galnevex.common.domain.device

data class UpdateNameDeviceParams(
    val device: String,
    val newName: String,
    val token: String
)
