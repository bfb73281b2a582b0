package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * A series with its seasons and, when it airs again, its next airing.
 */
@Serializable
data class VOSerie(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val images: List<VOAttachment>? = null,
    val seasons: List<VOSeason>? = null,
    val nextStationId: String? = null,
    val nextStartUtc: String? = null,
)
