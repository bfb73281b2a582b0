package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts missing keys; each builder below wraps this
 * instance as is.
 */
@Serializable
data class OAuthAccessToken(
    val channelPartnerID: String? = null,
    val apiUser: String? = null,
    val apiPassword: String? = null,
    val authCode: String? = null,
    val locale: String? = null
) {
    fun getToken() = GetOAuthAccessTokenRequest(this)
    fun deleteToken() = LogOutUserRequest(this)
    fun deleteAccount() = AnonymizeAccountRequestMessage(this)
    fun getContact() = GetContactRequestMessage(this)
}
