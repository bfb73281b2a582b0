/*
 * Reads a series with its seasons and converts it into domain objects. toSerieDomain builds a
 * VOSerie and fills its seasons through toSeasonListDomain(null), which keeps every season. Given
 * a list of ids, toSeasonListDomain keeps only the seasons whose id is in it, so an empty list
 * gives no seasons and a season with a null id never matches. Each resulting VOSeason is stamped
 * with this series' id. The scheduled field is a var and is not read by either method.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOSeason
import com.example.kmmlibrarysample.entity.domain.common.VOSerie
import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import com.example.kmmlibrarysample.helper.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A series with its seasons; scheduled holds its coming airings once they are fetched.
 */
@Serializable
data class MKSerieDetailResponse(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
    @SerialName("Seasons")
    val seasons: List<MKSeason>? = null,
    var scheduled: List<MKScheduledEvent>? = null,
) {
    /**
     * The next station and start come only from the scheduledEvent argument, not from the
     * scheduled field, and both stay null when no event is passed. Images are built with the fixed
     * kind "series".
     */
    fun toSerieDomain(scheduledEvent: MKScheduledEvent? = null): VOSerie = VOSerie(
        id = id,
        title = name,
        description = description,
        images = Image.toDomain("series", images, imageBucketId, id, supportedImages),
        seasons = toSeasonListDomain(null),
        nextStationId = scheduledEvent?.stationId,
        nextStartUtc = scheduledEvent?.startUtc,
    )

    /**
     * The seasons, only those listed when a list of season ids (of a recording) is given.
     */
    fun toSeasonListDomain(dvrResourcesId: List<String>? = null): List<VOSeason> =
        seasons.orEmpty()
            .filter { dvrResourcesId == null || dvrResourcesId.contains(it.id) }
            .map { VOSeason(id = it.id, name = it.name, seasonNumber = it.seasonNumber, seriesId = id) }
}

/**
 * One entry of Seasons. Its SeasonNumber is numeric here, while MKEpisodeDetail reads its
 * SeasonNumber as text.
 */
@Serializable
data class MKSeason(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("SeasonNumber")
    val seasonNumber: Int? = null,
)
