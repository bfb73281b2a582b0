/*
 * Describes environment settings decoded by kotlinx.serialization; each field is a nullable string
 * that defaults to null when its key is absent.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Five fields map to capitalized keys via SerialName; the others use their property names as keys.
 */
@Serializable
data class MKEnvironment(
    val host: String? = null,
    val playerUrl: String? = null,
    val tenantId: String? = null,
    @SerialName("AuthToken") val authToken: String? = null,
    @SerialName("RefreshToken") val refreshToken: String? = null,
    @SerialName("TokenExpiration") val tokenExpiration: String? = null,
    val originHeader: String? = null,
    @SerialName("TutorialUrl") val tutorialUrl: String? = null,
    @SerialName("AuthUrl") val authUrl: String? = null,
)
