/*
 * Describes a pay-per-view plan; id and name default to empty, and price and currency to null.
 */
package com.galnevex.common.domain.subscription

import java.io.Serializable

data class PayPerViewPlan(
    val id: String = "",
    val name: String = "",
    val price: Double? = null,
    val currency: String? = null,
    val isPurchased: Boolean = false,
    val externalId: String? = null
) : Serializable
