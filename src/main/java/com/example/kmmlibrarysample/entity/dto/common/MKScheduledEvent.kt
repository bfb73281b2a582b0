/*
 * Reads one airing of a program and turns it into a VOProgram guide entry. toProgramDomain looks
 * up the airing's channel among the given VOChannels by comparing the station id with each channel
 * id passed through fromCombinedId. The channel found supplies the combined id, the number and the
 * images. The number getter simply exposes channelNumber.
 */
package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOProgram
import com.example.kmmlibrarysample.extension.fromCombinedId
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One airing of a program on a channel.
 */
@Serializable
data class MKScheduledEvent(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("ProgramId")
    val programId: String? = null,
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("ChannelNumber")
    val channelNumber: Int? = null,
    @SerialName("StartUtc")
    val startUtc: String? = null,
    @SerialName("EndUtc")
    val endUtc: String? = null,
    @SerialName("CatchupStartUtc")
    val catchupStartUtc: String? = null,
    @SerialName("CatchupEndUtc")
    val catchupEndUtc: String? = null,
    @SerialName("Entitlements")
    val entitlements: List<String>? = null,
    @SerialName("Tags")
    val tags: List<String>? = null,
    @SerialName("SeriesId")
    val seriesId: String? = null,
    @SerialName("SeasonId")
    val seasonId: String? = null,
    @SerialName("EpisodeNumber")
    val episodeNumber: String? = null,
    @SerialName("ShowType")
    val showType: String? = null,
    @SerialName("Name")
    val name: String? = null,
) {
    /** The number of the channel it airs on. */
    val number: Int? get() = channelNumber

    /**
     * The airing as a guide entry on its channel among the given ones (combined id, number and
     * images).
     */
    fun toProgramDomain(channels: List<VOChannel>): VOProgram {
        // The first search needs both the station and the channel number to match, so a station
        // carried on numbers 101 and 501 resolves to the 501 channel for an event on 501. A null
        // ChannelNumber accepts any channel of the station. If no channel has the event's number,
        // the second search takes the station's first channel.
        val channel = channels.firstOrNull { it.id.fromCombinedId() == stationId && (channelNumber == null || it.number == channelNumber) }
            ?: channels.firstOrNull { it.id.fromCombinedId() == stationId }
        // Without a matching channel, channelId and channelNumber fall back to the event's own
        // values and attachments are null. The start and end go through Instant.parse into epoch
        // milliseconds, and malformed text throws.
        return VOProgram(
            id = id,
            programId = programId,
            channelId = channel?.id ?: stationId,
            channelNumber = channel?.number ?: channelNumber,
            title = name,
            seriesId = seriesId,
            showType = showType,
            startDate = startUtc?.let { Instant.parse(it).toEpochMilliseconds() },
            endDate = endUtc?.let { Instant.parse(it).toEpochMilliseconds() },
            attachments = channel?.attachments,
        )
    }
}
