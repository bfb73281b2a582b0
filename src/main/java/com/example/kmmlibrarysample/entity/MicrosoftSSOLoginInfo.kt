/*
 * Tokens from a single sign-on; only deviceType cannot be null.
 */
package com.example.kmmlibrarysample.entity

data class MicrosoftSSOLoginInfo(
    val accessToken: String?,
    val refreshToken: String?,
    val expiresIn: String?,
    val deviceId: String?,
    val deviceType: DeviceType,
)
