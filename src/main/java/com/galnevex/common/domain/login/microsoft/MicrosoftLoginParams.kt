/*
 * Carries Microsoft sign-in values; every field is a nullable string defaulting to null, so
 * callers set only the fields they have.
 */
package com.galnevex.common.domain.login.microsoft

data class MicrosoftLoginParams(
    val deviceType: String? = null,
    val deviceId: String? = null,
    val tenantId: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: String? = null,
    val baseUrl: String? = null,
    val redirectUrl: String? = null,
    val OAuthType: String? = null
)
