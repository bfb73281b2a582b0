/*
 * Converts a recommended title into an AssetVod. The alternate JSON names let this one class read
 * several payload shapes, and externalSeriesId decides whether the result is a VOD or a season.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

/**
 * A title recommended beside another; a series when externalSeriesId is set.
 */
data class VideoRecommendation(
    @SerializedName(value = "externalId", alternate = ["externalContentId", "id", "contentId"]) val externalId: String? = null,
    @SerializedName(value = "name", alternate = ["title"]) val name: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName(value = "externalSeriesId", alternate = ["episodeId"]) val externalSeriesId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName("prName") val prName: String? = null,
    @SerializedName(value = "attachments", alternate = ["images"]) val attachments: List<Attachment>? = null
) {
    fun toDomain(index: Int, client: Client): IAsset {
        // A null or an empty externalSeriesId both count as absent. Because "episodeId" is an
        // alternate name for that field, a payload that carries only episodeId also becomes a
        // season.
        val type = if (externalSeriesId.isNullOrEmpty()) "VOD" else "season"
        // The id is the series id when it is non-empty, and externalId otherwise. For example,
        // externalSeriesId "s1" with externalId "e9" gives id "s1" and type season, while
        // externalSeriesId "" gives id "e9" and type VOD. externalId keeps its own field either
        // way.
        return AssetVod(
            title = name.orEmpty(),
            url = "",
            trailerId = "",
            previewId = "",
            id = externalSeriesId?.takeIf { it.isNotEmpty() } ?: externalId,
            prLevel = prLevel ?: ParentalRatingLevels.NOT_RATED.value,
            assetStatus = AssetStatus.GUEST,
            typeAsset = type,
            subtype = type,
            imageResources = ImageParser(type).getImageResources(client, listOf(attachments)),
            vodInfo = VodInfo(descriptions = description.orEmpty(), seriesId = externalSeriesId.orEmpty()),
            prName = prName,
            externalId = externalId
        )
    }
}
