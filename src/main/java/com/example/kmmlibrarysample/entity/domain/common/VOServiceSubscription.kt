/*
 * A subscription to a product, with its status, purchase type and start date as text.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOServiceSubscription(
    val id: String? = null,
    val status: String? = null,
    val productId: String? = null,
    val purchaseType: String? = null,
    val validFrom: String? = null,
)
