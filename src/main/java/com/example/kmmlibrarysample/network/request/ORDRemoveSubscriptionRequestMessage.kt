/*
 * Serializable request body for removing a service subscription, carrying partner, API credential
 * and service fields.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class ORDRemoveSubscriptionRequestMessage(
    val channelPartnerID: String,
    val apiUser: String,
    val apiPassword: String,
    val serviceID: String,
    val serviceType: String
)
