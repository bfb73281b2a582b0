/*
 * Parses token replies in which each answer is nested under its own message-named key. A reply
 * holding only the sign-in message leaves logOutUser null, and the reverse also holds.
 * ORDAuthTokenMessage carries the code, the tokens and the expiry and converts to VOLogin.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOLogin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The billing provider's token answers: sign-in and sign-out are wrapped under their message name.
 */
@Serializable
data class ORDEvergentAuthTokens(
    @SerialName("GetOAuthAccessTokenResponseMessage")
    val getOAuthAccessToken: ORDAuthTokenMessage? = null,
    @SerialName("LogOutUserResponseMessage")
    val logOutUser: ORDAuthTokenMessage? = null,
)

/**
 * Only the exact responseCode "1" maps to status SUCCESS. Null, "0" or any other code gives
 * FAILURE. The tokens and expiresIn pass through as text even when the status is FAILURE.
 */
@Serializable
data class ORDAuthTokenMessage(
    val responseCode: String? = null,
    val message: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: String? = null,
) {
    /**
     * responseCode "1" is success.
     */
    fun toDomain(): VOLogin = VOLogin(
        status = if (responseCode == "1") "SUCCESS" else "FAILURE",
        accessToken = accessToken,
        refreshToken = refreshToken,
        tokenExpires = expiresIn,
    )
}
