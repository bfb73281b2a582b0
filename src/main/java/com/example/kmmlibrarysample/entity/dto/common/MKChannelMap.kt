package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The household's current channel map.
 */
@Serializable
data class MKChannelMap(
    @SerialName("Id")
    val id: Int? = null,
    @SerialName("Name")
    val name: String? = null,
)
