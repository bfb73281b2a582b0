/*
 * JSON body carrying an access token with the device id and type.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class GetHaloAuthToken(
    val deviceId: String?,
    val deviceType: String?,
    val accessToken: String?
)
