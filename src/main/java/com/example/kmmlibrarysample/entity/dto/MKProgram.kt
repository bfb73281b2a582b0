package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOGenre
import com.example.kmmlibrarysample.entity.domain.common.VOProgram
import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.helper.Image
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * A guide entry of an EPG slab (camel case keys, as the slabs are written).
 */
@Serializable
data class MKProgram(
    val stationId: String = "",
    val programId: String? = null,
    val name: String? = null,
    val episodeName: String? = null,
    val description: String? = null,
    val seriesId: String? = null,
    val showType: String? = null,
    val startUtc: String? = null,
    val endUtc: String? = null,
    val releaseYear: Int? = null,
    val images: List<MKImage>? = null,
    val imageBucketId: String? = null,
    val supportedImages: List<String>? = null,
    val genres: List<String>? = null,
) {
    /**
     * Parses ISO-8601 instant text into epoch milliseconds. Null or unparseable text gives null
     * instead of throwing.
     */
    private fun millis(date: String?): Long? =
        date?.let { runCatching { Instant.parse(it).toEpochMilliseconds() }.getOrNull() }

    /**
     * Image attachments keyed by program id under the "program" kind, and passed the show type.
     */
    private fun attachments() = Image.toDomain("program", images, imageBucketId, programId, supportedImages, showType = showType)

    /**
     * programId fills both id and programId. channelId is the raw station id, and showType also
     * serves as contentType.
     */
    fun toDomain(): VOProgram = VOProgram(
        id = programId,
        programId = programId,
        channelId = stationId,
        title = name,
        episodeTitle = episodeName,
        description = description,
        seriesId = seriesId,
        showType = showType,
        startDate = millis(startUtc),
        endDate = millis(endUtc),
        attachments = attachments(),
        genres = genreList(),
        contentType = showType,
    )

    /**
     * Wraps each genre name in a VOGenre; a null list stays null.
     */
    private fun genreList() = genres?.map { VOGenre(name = it) }

    /**
     * As toDomain, on the channel of the station among the given ones (its combined id and number).
     */
    fun toProgramDomain(channels: List<VOChannel>): VOProgram {
        // Takes the first channel whose combined id reduces, through fromCombinedId, to this
        // program's station id.
        val channel = channels.firstOrNull { it.id.fromCombinedId() == stationId }
        // With no matching channel, channelId stays the raw station id and channelNumber is null.
        return toDomain().copy(channelId = channel?.id ?: stationId, channelNumber = channel?.number)
    }

    /**
     * A catch-up entry of a feed.
     */
    fun toFeedDomain(): VOVideo = VOVideo(
        entityId = programId,
        itemId = programId,
        targetId = programId,
        entityName = name,
        itemType = "Program",
        itemTypeSource = showType,
        releaseYear = releaseYear,
        attachments = attachments(),
        listingChannelNumber = stationId,
        genres = genreList(),
    )
}
