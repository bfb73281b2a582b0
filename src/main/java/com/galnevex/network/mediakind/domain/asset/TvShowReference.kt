/*
 * Gson model of series and season ids and names with season and episode numbers, all optional and
 * the numbers kept as text.
 */
package com.galnevex.network.mediakind.domain.asset

import com.google.gson.annotations.SerializedName

data class TvShowReference(
    @SerializedName("seriesExternalId") val seriesExternalId: String? = null,
    @SerializedName("seriesName") val seriesName: String? = null,
    @SerializedName("seasonExternalId") val seasonExternalId: String? = null,
    @SerializedName("seasonNumber") val seasonNumber: String? = null,
    @SerializedName("episodeNumber") val episodeNumber: String? = null
)
