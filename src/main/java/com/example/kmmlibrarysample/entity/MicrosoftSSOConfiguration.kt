/*
 * Single sign-on settings: only oAuthType is required, and all other fields may be null.
 */
package com.example.kmmlibrarysample.entity

data class MicrosoftSSOConfiguration(
    val oAuthType: OAuthType,
    val baseUrl: String?,
    val deviceId: String?,
    val deviceType: DeviceType?,
    val deviceTypeV2: DeviceType?,
    val redirectUri: String?,
    val tenantId: String?,
)
