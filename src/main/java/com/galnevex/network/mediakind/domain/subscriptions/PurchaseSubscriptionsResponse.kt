package com.galnevex.network.mediakind.domain.subscriptions

import com.google.gson.annotations.SerializedName

/**
 * The packages the user bought (SVOD or TVOD).
 */
data class PurchaseSubscriptionsResponse(
    @SerializedName("response") val response: List<PurchaseSubscription> = emptyList()
)
