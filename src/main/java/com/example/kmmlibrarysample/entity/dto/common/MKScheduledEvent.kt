package com.example.kmmlibrarysample.entity.dto.common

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
)
