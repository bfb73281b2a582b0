/*
 * Carries the channel partner ID and API credentials; with no SerialName, each property name is
 * its JSON key.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class GetActiveSubscriptionsRequestMessage(
    val channelPartnerID: String,
    val apiUser: String,
    val apiPassword: String,
)
