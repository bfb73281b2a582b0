/*
 * Gson model of a season child entry: its external id, its series' external id, a description and
 * attachments, all optional.
 */
package com.galnevex.network.mediakind.domain.asset

import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

data class TvShowSeasonChild(
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("seriesExternalId") val seriesExternalId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("attachments") val attachments: List<Attachment>? = null
)
