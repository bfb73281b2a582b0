package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * New settings of a recording subscription or of one of its items.
 */
@Serializable
data class SubscriptionsEditRequest(
    @SerialName("StartPadding")
    val startPadding: Int? = null,
    @SerialName("EndPadding")
    val endPadding: Int? = null,
    @SerialName("KeepUntil")
    val keepUntil: String? = null
)
