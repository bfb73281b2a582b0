/*
 * Models a deserialized active-subscriptions response; every property is nullable and defaults to
 * null, so absent keys decode without error.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the account service list uses a custom key, "AccountServiceMessage"; other properties map
 * to keys matching their Kotlin names.
 */
@Serializable
data class ORDGetActiveSubscriptionsResponseMessage(
    val responseCode          : String? = null,
    val message               : String? = null,
    val status                : String? = null,
    val nextBillingDateTime   : Long?   = null,
    val nextBillingAmount     : Long?   = null,
    val country               : String? = null,
    @SerialName("AccountServiceMessage")
    val accountServiceMessage : List<ORDAccountServiceMessage>? = null
)
