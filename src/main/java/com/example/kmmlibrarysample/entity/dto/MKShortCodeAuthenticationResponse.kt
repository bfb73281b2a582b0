package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A short-code sign-in poll: the code while pending, the tokens once done.
 */
@Serializable
data class MKShortCodeAuthenticationResponse(
    @SerialName("RegistrationCode")
    val registrationCode: String? = null,
    @SerialName("NextCheckInterval")
    val nextCheckInterval: Int? = null,
    @SerialName("AccessToken")
    val accessToken: String? = null,
    @SerialName("RefreshToken")
    val refreshToken: String? = null,
    @SerialName("ExpirationDate")
    val expirationDate: String? = null,
)
