package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOLogin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The main API tokens obtained with a sign-in provider's token.
 */
@Serializable
data class MKJwtDeviceSignin(
    @SerialName("AccessToken")
    val accessToken: String? = null,
    @SerialName("RefreshToken")
    val refreshToken: String? = null,
    @SerialName("ExpiryTime")
    val expiryTime: String? = null,
) {
    /**
     * Null when no access token came back.
     */
    fun toDomain(): VOLogin? = accessToken?.let {
        VOLogin(status = "SUCCESS", accessToken = it, refreshToken = refreshToken, tokenExpires = expiryTime)
    }
}
