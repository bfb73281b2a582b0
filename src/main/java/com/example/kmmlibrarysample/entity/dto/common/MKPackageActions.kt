/*
 * The state of a package: whether it is purchased, whether it is free, and when a rental expires,
 * kept as raw text.
 */
package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKPackageActions(
    @SerialName("IsPurchased")
    val isPurchased: Boolean? = null,
    @SerialName("IsFree")
    val isFree: Boolean? = null,
    @SerialName("RentExpires")
    val rentExpires: String? = null,
)
