/*
 * JSON body with an auth token, device id, type and tenant.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class GetMKAuthTokens(
    val deviceId: String?,
    val deviceType: String?,
    val tenantId: String?,
    val authToken: String?
)
