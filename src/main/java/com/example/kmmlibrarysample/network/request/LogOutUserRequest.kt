/*
 * JSON body wrapping an OAuthAccessToken under the key "LogOutUserRequestMessage".
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogOutUserRequest(
    @SerialName("LogOutUserRequestMessage")
    val logOutUserRequestMessage: OAuthAccessToken
)
