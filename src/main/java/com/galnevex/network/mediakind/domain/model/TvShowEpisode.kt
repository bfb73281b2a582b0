package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.network.mediakind.domain.asset.TvShowReference
import com.google.gson.annotations.SerializedName

/**
 * An episode of a season; its series, season and number come in tvShowReference.
 */
data class TvShowEpisode(
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName("prName") val prName: String? = null,
    @SerializedName("tvShowReference") val tvShowReference: TvShowReference? = null,
    @SerializedName("attachments") val attachments: List<Attachment>? = null
) {
    /**
     * Numbers arrive as strings and are parsed with toIntOrNull, falling back to 0. Year "2019"
     * gives 2019, while a missing or non-numeric season or year gives 0. A missing prLevel becomes
     * the not-rated level. Images are parsed for the EPISODE type from a one-element list holding
     * attachments, which may itself be null.
     */
    fun toDomain(client: Client): AbstractMediaElement {
        // Parsed once and used three times (vodInfo.episode, episodeNumber and the toMediaAsset
        // argument), so all three agree. An episode number of "7" gives 7, while "7a" or none
        // gives 0.
        val episode = tvShowReference?.episodeNumber?.toIntOrNull() ?: 0
        return AssetVod(
            title = name.orEmpty(),
            url = "",
            trailerId = "",
            previewId = "",
            id = externalId,
            prLevel = prLevel ?: ParentalRatingLevels.NOT_RATED.value,
            assetStatus = AssetStatus.GUEST,
            typeAsset = "EPISODE",
            subtype = "EPISODE",
            imageResources = ImageParser("EPISODE").getImageResources(client, listOf(attachments)),
            vodInfo = VodInfo(
                descriptions = description.orEmpty(),
                year = year?.toIntOrNull() ?: 0,
                seriesId = tvShowReference?.seriesExternalId.orEmpty(),
                season = tvShowReference?.seasonNumber?.toIntOrNull() ?: 0,
                episode = episode,
                episodeId = externalId.orEmpty(),
                duration = duration ?: 0,
                tvShowName = tvShowReference?.seriesName.orEmpty(),
                seasonId = tvShowReference?.seasonExternalId
            ),
            prName = prName,
            episodeNumber = episode,
            episodeTitle = name,
            externalId = externalId
        ).toMediaAsset(episode)
    }
}
