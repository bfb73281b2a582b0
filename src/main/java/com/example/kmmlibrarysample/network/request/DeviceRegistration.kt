/*
 * JSON body for device registration; registrationCode alone can be reassigned after construction.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistration(
    var registrationCode: String?,
    val deviceId: String?,
    val deviceType: String?,
    val tenantId: String?
)
