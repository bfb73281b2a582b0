/*
 * Carries a title purchase: the required asset id, with an optional offer and PIN.
 */
package com.galnevex.common.domain.subscription

data class TVODPurchaseRequest(
    val assetId: String,
    val offerId: String? = null,
    val pinCode: String? = null
)
