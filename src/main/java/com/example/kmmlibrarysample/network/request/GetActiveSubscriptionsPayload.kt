/*
 * Serializable wrapper that nests the request message under the JSON key
 * GetActiveSubscriptionsRequestMessage, which comes from SerialName and not the property name.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetActiveSubscriptionsPayload(
    @SerialName("GetActiveSubscriptionsRequestMessage")
    val getActiveSubscriptionsRequestMessage: GetActiveSubscriptionsRequestMessage,
)
