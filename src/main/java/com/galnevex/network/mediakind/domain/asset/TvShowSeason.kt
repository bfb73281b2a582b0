package com.galnevex.network.mediakind.domain.asset

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

/**
 * A season of a series; prLevel comes as text.
 */
data class TvShowSeason(
    @SerializedName(value = "externalId", alternate = ["id"]) val externalId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "seriesExternalId", alternate = ["seriesId"]) val seriesExternalId: String? = null,
    @SerializedName("seasonNumber") val seasonNumber: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("prLevel") val prLevel: String? = null,
    @SerializedName("prName") val prName: String? = null,
    @SerializedName("attachments") val attachments: List<Attachment>? = null
) {
    fun toDomain(client: Client): AbstractMediaElement {
        // A missing or non-numeric season number becomes 0, and the same value is stored as the
        // season and passed to toMediaAsset; for example "3" gives 3 and "S3" gives 0.
        val number = seasonNumber?.toIntOrNull() ?: 0
        // prLevel is parsed from text, with NOT_RATED when absent or not a number. The season's
        // externalId serves as id, origin and seasonId alike, with origin falling back to an empty
        // string.
        return AssetVod(
            title = name.orEmpty(),
            url = "",
            trailerId = "",
            previewId = "",
            id = externalId,
            prLevel = prLevel?.toIntOrNull() ?: ParentalRatingLevels.NOT_RATED.value,
            assetStatus = AssetStatus.GUEST,
            typeAsset = "season",
            subtype = "season",
            imageResources = ImageParser("season").getImageResources(client, listOf(attachments)),
            vodInfo = VodInfo(
                descriptions = description.orEmpty(),
                year = year?.toIntOrNull() ?: 0,
                seriesId = seriesExternalId.orEmpty(),
                season = number,
                origin = externalId.orEmpty(),
                seasonId = externalId
            ),
            prName = prName,
            externalId = externalId
        ).toMediaAsset(number)
    }
}
