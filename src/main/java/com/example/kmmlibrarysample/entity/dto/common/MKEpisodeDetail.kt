package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOTvShowReference
import com.example.kmmlibrarysample.entity.domain.common.VOVideoAsset
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.helper.Image
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An episode of a season.
 */
@Serializable
data class MKEpisodeDetail(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("EpisodeName")
    val episodeName: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("SeriesId")
    val seriesId: String? = null,
    @SerialName("SeasonId")
    val seasonId: String? = null,
    @SerialName("SeasonNumber")
    val seasonNumber: String? = null,
    @SerialName("EpisodeNumber")
    val episodeNumber: String? = null,
    @SerialName("ReleaseYear")
    val releaseYear: Int? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
) {
    /**
     * The episode with its next airing among the season's scheduled events, on its channel.
     */
    fun toDomain(scheduledEvents: List<MKScheduledEvent>, channels: List<VOChannel>): VOVideoAsset {
        // Airings match when their programId equals this episode's id. The earliest is picked by
        // comparing StartUtc as text, so "...T08:00:00Z" sorts before "...T09:00:00Z". A missing
        // start counts as an empty string and therefore wins. With no match the airing is null,
        // and the station, number and times then come out null unless a channel supplies them.
        val airing = scheduledEvents.filter { it.programId == id }.minByOrNull { it.startUtc.orEmpty() }
        // Each channel id is passed through fromCombinedId before it is compared with the airing's
        // stationId, and the first channel that matches is used. The lookup is skipped when there
        // is no airing.
        val channel = airing?.let { event -> channels.firstOrNull { it.id.fromCombinedId() == event.stationId } }
        // assetType receives releaseYear. The start and end are parsed with Instant.parse into
        // epoch milliseconds without runCatching, so malformed time text throws here.
        return VOVideoAsset(
            assetClass = "VideoAsset",
            contentId = id,
            id = id,
            name = episodeName ?: name,
            title = episodeName ?: name,
            contentImages = Image.toDomain("episode", images, imageBucketId, id, supportedImages),
            assetType = releaseYear,
            stationId = channel?.id ?: airing?.stationId,
            number = channel?.number ?: airing?.channelNumber,
            description = description,
            synopsis = description,
            tvShowReference = VOTvShowReference(
                tvShowId = seriesId,
                tvShowTitle = name,
                seasonId = seasonId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
            ),
            absoluteStartUtc = airing?.startUtc?.let { Instant.parse(it).toEpochMilliseconds() },
            absoluteEndUtc = airing?.endUtc?.let { Instant.parse(it).toEpochMilliseconds() },
        )
    }
}
