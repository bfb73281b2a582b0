/*
 * A service and how long until it expires, as text.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOServiceSubscriptionInfo(
    val service: VOService? = null,
    val timeToExpiry: String? = null,
)
