/*
 * JSON body that wraps an OAuthAccessToken under the single key "AnonymizeAccountRequestMessage".
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnonymizeAccountRequestMessage(
    @SerialName("AnonymizeAccountRequestMessage")
    val anonymizeAccountRequestMessage: OAuthAccessToken
)
