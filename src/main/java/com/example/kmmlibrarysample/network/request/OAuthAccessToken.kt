/*
 * Carries OAuth credentials, serialized under the wire names channelPartnerID and authCode, and
 * passes itself into request objects for each account call.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuthAccessToken(
    @SerialName("channelPartnerID")
    val tenantId: String? = null,
    val apiUser: String? = null,
    val apiPassword: String? = null,
    @SerialName("authCode")
    val authToken: String? = null,
    val locale: String? = null
) {
    /**
     * A getter, not a stored field: each read builds a fresh request.
     */
    val token get() = GetOAuthAccessTokenRequest(this)
    fun deleteToken() = LogOutUserRequest(this)
    fun deleteAccount() = AnonymizeAccountRequestMessage(this)
    val contact get() = GetContactRequestMessage(this)
}
