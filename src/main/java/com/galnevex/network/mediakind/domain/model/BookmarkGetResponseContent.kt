package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

/**
 * The content a bookmark points at; seasonNumber and episodeNumber come as text.
 */
data class BookmarkGetResponseContent(
    @SerializedName(value = "id", alternate = ["externalId"]) val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "seriesId", alternate = ["externalSeriesId"]) val seriesId: String? = null,
    @SerializedName("seasonNumber") val seasonNumber: String? = null,
    @SerializedName("episodeNumber") val episodeNumber: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName(value = "images", alternate = ["attachments"]) val images: List<Attachment>? = null
)
