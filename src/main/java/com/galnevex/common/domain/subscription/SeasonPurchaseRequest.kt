/*
 * Carries a season purchase: the required season id, with an optional offer and PIN.
 */
package com.galnevex.common.domain.subscription

data class SeasonPurchaseRequest(
    val seasonId: String,
    val offerId: String? = null,
    val pinCode: String? = null
)
