/*
 * Reads a token refresh reply. It holds an access token, a refresh token and an expiry time taken
 * from capitalized JSON keys, and any missing key leaves null.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKRefreshTokenResponse(
    @SerialName("AccessToken")
    val accessToken: String? = null,
    @SerialName("RefreshToken")
    val refreshToken: String? = null,
    @SerialName("ExpiryTime")
    val expiryTime: String? = null,
)
