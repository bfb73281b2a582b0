package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An event of the catalogue (a live or pay-per-view airing).
 */
@Serializable
data class MKEvent(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("StartUtc")
    val startUtc: String? = null,
    @SerialName("EndUtc")
    val endUtc: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
)
