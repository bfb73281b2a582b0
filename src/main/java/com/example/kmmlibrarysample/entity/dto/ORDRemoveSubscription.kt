/*
 * Serializable wrapper holding one nested removal response, left null when absent.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ORDRemoveSubscription(
    @SerialName("RemoveSubscriptionResponseMessage")
    val removeSubscriptionResponseMessage: ORDRemoveSubscriptionResponseMessage? = null
)
