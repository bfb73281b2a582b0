/*
 * A device login answer, converted into a VOLogin whose status depends on whether tokens came
 * back.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOLogin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A device login: the registration code while the device is not registered, the tokens after.
 */
@Serializable
data class MKLogin(
    @SerialName("RegistrationCode")
    val registrationCode: String? = null,
    @SerialName("AccessToken")
    val accessToken: String? = null,
    @SerialName("RefreshToken")
    val refreshToken: String? = null,
    @SerialName("ExpiryTime")
    val expiryTime: String? = null,
) {
    /**
     * An access token that is null or "" gives "PENDING", and any other value gives "SUCCESS". For
     * example, a registration code with no token yields PENDING along with that code. The code is
     * passed through in both cases.
     */
    fun toDomain(): VOLogin = VOLogin(
        status = if (accessToken.isNullOrEmpty()) "PENDING" else "SUCCESS",
        accessToken = accessToken,
        refreshToken = refreshToken,
        tokenExpires = expiryTime,
        registrationCode = registrationCode,
    )
}
