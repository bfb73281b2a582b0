/*
 * JSON body wrapping an OAuthAccessToken under the key "GetOAuthAccessTokenv2RequestMessage",
 * which differs from the property name.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOAuthAccessTokenRequest(
    @SerialName("GetOAuthAccessTokenv2RequestMessage")
    val getOAuthAccessTokenRequestMessage: OAuthAccessToken
)
