package com.galnevex.common.domain.subscription

data class SubscriptionOfferRequest(
    val offerId: String? = null,
    val isPackage: Boolean = false,
    val isThirdPartyOffer: Boolean = false,
    val packageExternalId: String? = null
)
