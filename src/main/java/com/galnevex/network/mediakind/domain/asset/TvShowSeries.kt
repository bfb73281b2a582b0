/*
 * Gson model of a series with its description, year as text, season count, parental rating name,
 * genres, contributors and attachments; every field is optional and a missing key leaves it null.
 */
package com.galnevex.network.mediakind.domain.asset

import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

data class TvShowSeries(
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("numberOfSeasons") val numberOfSeasons: Int? = null,
    @SerializedName("prName") val prName: String? = null,
    @SerializedName("genres") val genres: List<Genre>? = null,
    @SerializedName("contributors") val contributors: List<Contributors>? = null,
    @SerializedName("attachments") val attachments: List<Attachment>? = null
)
