package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A recording order: one program, or its whole series.
 */
@Serializable
data class SubscriptionsRequest(
    @SerialName("ProgramId")
    val programId: String?,
    @SerialName("Definition")
    val definition: String?,
    @SerialName("StartPadding")
    val startPadding: Int? = null,
    @SerialName("EndPadding")
    val endPadding: Int? = null,
    @SerialName("KeepUntil")
    val keepUntil: String? = null
)
