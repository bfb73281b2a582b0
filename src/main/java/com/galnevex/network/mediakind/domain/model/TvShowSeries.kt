package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.network.mediakind.domain.asset.Contributors
import com.galnevex.network.mediakind.domain.asset.Genre
import com.google.gson.annotations.SerializedName

/**
 * The series a catalogue item belongs to.
 */
data class TvShowSeries(
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName("prName") val prName: String? = null,
    @SerializedName(value = "genres", alternate = ["genre"]) val genre: List<Genre>? = null,
    @SerializedName("contributors") val contributors: List<Contributors>? = null,
    @SerializedName("attachments") val attachments: List<Attachment>? = null
)
