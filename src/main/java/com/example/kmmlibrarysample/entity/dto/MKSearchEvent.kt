package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOSearchItem
import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.helper.Image
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The item type is compared with "Program" ignoring case, so "PROGRAM" also yields contentType
 * "program". A null ItemType fails the comparison and falls to the show type, which is lowercased,
 * so "TvShow" becomes "tvshow". A null ShowType then gives a null contentType. itemType is also
 * passed on unchanged as entityType.
 */
@Serializable
data class MKSearchEvent(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("ShowType")
    val showType: String? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("StartUtc")
    val startUtc: String? = null,
    @SerialName("EndUtc")
    val endUtc: String? = null,
    @SerialName("SeriesId")
    val seriesId: String? = null,
) {
    /** A hit as the app lists it: contentType is "program" for an airing, else the show type ("movie", "tvshow" ...). */
    fun toDomain(): VOSearchItem = VOSearchItem(
        id = id,
        name = name,
        entityType = itemType,
        contentType = if (itemType.equals("Program", true)) "program" else showType?.lowercase(),
        description = description,
        channelId = stationId,
        startDate = startUtc?.let { runCatching { Instant.parse(it).toEpochMilliseconds() }.getOrNull() },
        endDate = endUtc?.let { runCatching { Instant.parse(it).toEpochMilliseconds() }.getOrNull() },
        externalSeriesId = seriesId,
        attachments = Image.toDomain(itemType, images, imageBucketId, id, supportedImages, showType = showType),
    )
}
