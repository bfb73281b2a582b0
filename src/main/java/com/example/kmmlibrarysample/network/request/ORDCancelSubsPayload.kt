/*
 * Wraps the subscription removal message so it serializes under the
 * RemoveSubscriptionRequestMessage key.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ORDCancelSubsPayload(
    @SerialName("RemoveSubscriptionRequestMessage")
    val removeSubscriptionRequestMessage: ORDRemoveSubscriptionRequestMessage
)
