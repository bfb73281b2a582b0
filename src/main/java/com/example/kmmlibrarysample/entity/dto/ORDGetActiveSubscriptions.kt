/*
 * Wraps the active-subscriptions reply, read from its message-named key. If that key is missing,
 * the wrapped message is null.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ORDGetActiveSubscriptions(
    @SerialName("GetActiveSubscriptionsResponseMessage")
    val getActiveSubscriptionsResponseMessage: ORDGetActiveSubscriptionsResponseMessage? = null,
)
