package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.cast.AssetCast
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

/**
 * A search hit: an event ("program"), a movie, a TV show, or a person (entityType "cast").
 * startDate and endDate of an event are epoch milliseconds.
 */
data class SearchItemClient(
    @SerializedName(value = "externalId", alternate = ["id"]) val externalId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("entityType") val entityType: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName(value = "channelId", alternate = ["externalChannelId"]) val channelId: String? = null,
    @SerializedName("channelName") val channelName: String? = null,
    @SerializedName("startDate") val startDate: Long? = null,
    @SerializedName("endDate") val endDate: Long? = null,
    @SerializedName("externalSeriesId") val externalSeriesId: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName("prName") val prName: String? = null,
    @SerializedName(value = "attachments", alternate = ["images"]) val attachments: List<Attachment>? = null
) {
    /**
     * A missing rating reads as NOT_RATED in the event, the channel asset and the VOD asset alike.
     */
    private val level: Int
        get() = prLevel ?: ParentalRatingLevels.NOT_RATED.value

    /**
     * An event as its channel with that one event, which is also its program (a programme, so marked);
     * catch-up and start-over stay off unless the configuration grants them.
     */
    fun toDomain(client: Client, configurationProvider: ClientConfigurationProvider): AssetLive {
        // The same LIVE images go to both the event and the channel asset that wraps it.
        val images = ImageParser("LIVE").getImageResources(client, listOf(attachments))
        // The series-name slot is left empty; missing times become 0 and a missing channel id
        // becomes empty.
        val event = Program(
            externalId.orEmpty(),
            name.orEmpty(),
            "",
            startDate ?: 0L,
            endDate ?: 0L,
            channelId.orEmpty(),
            images
        ).also {
            it.prLevel = level
            it.shortDescription = description.orEmpty()
            // Both flags follow hasAlwaysCatchUpAndStov alone; no time window is checked here,
            // unlike ExtendedProgram.
            it.catchUpEnabled = configurationProvider.hasAlwaysCatchUpAndStov()
            it.startOverEnabled = configurationProvider.hasAlwaysCatchUpAndStov()
        }
        return AssetLive().apply {
            // The id stays null when the hit has no channel id, while the event holds an empty
            // string instead.
            id = channelId
            // The title prefers channelName and falls back to the hit's own name; fullName stays
            // empty without a channel name.
            title = channelName ?: name.orEmpty()
            fullName = channelName.orEmpty()
            prLevel = level
            imageResources = images
            events = listOf(event)
            // program and isProgram point the asset at this one event, which is also the only
            // entry of events.
            program = event
            isProgram = true
        }
    }

    fun toAssetVod(client: Client): IAsset {
        // Example: contentType "tvshow" without a series id gives "season", and contentType
        // "movie" with series "s1" also gives "season"; anything else gives "VOD".
        val type = if (contentType == "tvshow" || !externalSeriesId.isNullOrEmpty()) "season" else "VOD"
        // The id prefers a non-empty series id, else externalId, so a tvshow without a series id
        // keeps its own externalId. The description and series id fall back to empty.
        return AssetVod(
            title = name.orEmpty(),
            url = "",
            trailerId = "",
            previewId = "",
            id = externalSeriesId?.takeIf { it.isNotEmpty() } ?: externalId,
            prLevel = level,
            assetStatus = AssetStatus.GUEST,
            typeAsset = type,
            subtype = contentType,
            imageResources = ImageParser(type).getImageResources(client, listOf(attachments)),
            vodInfo = VodInfo(descriptions = description.orEmpty(), seriesId = externalSeriesId.orEmpty()),
            prName = prName,
            externalId = externalId
        )
    }

    /**
     * A person: id and castExternalId are both externalId, missing values become empty strings,
     * and images are parsed as "CAST".
     */
    fun toAssetCast(client: Client): IAsset = AssetCast(
        id = externalId.orEmpty(),
        castExternalId = externalId.orEmpty(),
        castName = name.orEmpty(),
        roleName = role.orEmpty(),
        imageResources = ImageParser("CAST").getImageResources(client, listOf(attachments))
    )
}
