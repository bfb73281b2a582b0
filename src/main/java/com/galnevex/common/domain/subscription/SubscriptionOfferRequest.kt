/*
 * Names an offer or package to query; packageExternalId defaults to packageId, else to offerId,
 * and is null only when both are.
 */
package com.galnevex.common.domain.subscription

data class SubscriptionOfferRequest(
    val offerId: String? = null,
    val isPackage: Boolean = false,
    val isThirdPartyOffer: Boolean = false,
    val packageId: String? = null,
    val includeInvisible: Boolean = false,
    val packageExternalId: String? = packageId ?: offerId
)
