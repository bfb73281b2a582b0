/*
 * Points an item at its series, season and episode; the JSON's series and season external-id names
 * map to shorter fields, and the numbers stay text.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOTvShowReference(
    @SerialName("seriesExternalId") val tvShowId: String? = null,
    @SerialName("seriesName") val tvShowTitle: String? = null,
    @SerialName("seasonExternalId") val seasonId: String? = null,
    val seasonNumber: String? = null,
    val episodeNumber: String? = null,
)
