package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A favourite of a profile.
 */
@Serializable
data class MKItem(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("CreatedUtc")
    val createdUtc: String? = null,
)
