/*
 * Serializable request body that nests an OAuthAccessToken under the key
 * "GetContactRequestMessage"; the token may be null and defaults to null.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetContactRequestMessage(
    @SerialName("GetContactRequestMessage")
    val getContactRequestMessage: OAuthAccessToken? = null
)
