/*
 * JSON body identifying the device, with an optional registrationCode that defaults to null.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class MKShortCodeAuthPayload(
    val deviceId: String?,
    val deviceType: String?,
    val tenantId: String?,
    val registrationCode: String? = null
)
