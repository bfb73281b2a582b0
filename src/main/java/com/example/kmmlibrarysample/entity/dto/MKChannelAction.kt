/*
 * A serializable record of a channel's access flags and purchase actions, read from capitalized
 * JSON keys, where every field is optional and stays null when its key is missing.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.dto.common.MKPurchaseAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKChannelAction(
    @SerialName("IsGeoBlocked")
    val isGeoBlocked: Boolean? = null,
    @SerialName("IsPurchased")
    val isPurchased: Boolean? = null,
    @SerialName("IsFree")
    val isFree: Boolean? = null,
    @SerialName("IsPinned")
    val isPinned: Boolean? = null,
    @SerialName("PurchaseActions")
    val purchaseActions: List<MKPurchaseAction>? = null
)
