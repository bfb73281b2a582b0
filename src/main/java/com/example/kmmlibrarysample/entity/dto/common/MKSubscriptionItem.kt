/*
 * Reads one recording of a DVR subscription, including the details of the recorded program.
 * toPlayInfo exposes only the recording id, the program and the station for playback. toDvrDomain
 * flattens ProgramDetails into a VODvrProgram and parses the start and end with Instant.parse into
 * epoch milliseconds, which throws on malformed text. That recording's id serves as its id, its
 * recordingItemId and its playId. recordingId takes the argument and falls back to subscriptionId
 * only when the argument is null.
 */
package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VODvrProgram
import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One recording of a DVR subscription.
 */
@Serializable
data class MKSubscriptionItem(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("SubscriptionId")
    val subscriptionId: String? = null,
    @SerialName("ProgramId")
    val programId: String? = null,
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("StartUtc")
    val startUtc: String? = null,
    @SerialName("EndUtc")
    val endUtc: String? = null,
    @SerialName("ItemState")
    val itemState: String? = null,
    @SerialName("ProgramDetails")
    val programDetails: ProgramDetails? = null,
) {
    /** The recording as a playable item: the recording id, its program and its channel. */
    fun toPlayInfo(): VOVideoPlayingInfo = VOVideoPlayingInfo(id = id, videoId = programId, channelId = stationId)

    /** The recording as the recorder's lists show it, within subscription recordingId. */
    fun toDvrDomain(recordingId: String?): VODvrProgram = VODvrProgram(
        id = id,
        programId = programId,
        seriesId = programDetails?.universalSeriesId,
        name = programDetails?.title,
        description = programDetails?.description,
        startDate = startUtc?.let { Instant.parse(it).toEpochMilliseconds() },
        endDate = endUtc?.let { Instant.parse(it).toEpochMilliseconds() },
        seasonNumber = programDetails?.seasonNumber,
        episodeName = programDetails?.episodeTitle,
        episodeNumber = programDetails?.episodeNumber,
        channelId = stationId,
        recordingStatus = itemState,
        recordingId = recordingId ?: subscriptionId,
        recordingItemId = id,
        playId = id,
        isPlayable = itemState.equals(RECORDED, true) || itemState.equals(RECORDING, true),
    )

    /**
     * These are item state names, and toDvrDomain matches them ignoring case. Only RECORDED and
     * RECORDING make isPlayable true, so "recorded" also counts. SCHEDULED, FAILED, any other
     * state and a null ItemState all give isPlayable false.
     */
    companion object {
        const val RECORDED = "Recorded"
        const val RECORDING = "Recording"
        const val SCHEDULED = "Scheduled"
        const val FAILED = "Failed"
    }

    /** The series and season of the recorded program. */
    @Serializable
    data class ProgramDetails(
        @SerialName("UniversalSeriesId")
        val universalSeriesId: String? = null,
        @SerialName("SeasonId")
        val seasonId: String? = null,
        @SerialName("Title")
        val title: String? = null,
        @SerialName("EpisodeTitle")
        val episodeTitle: String? = null,
        @SerialName("SeasonNumber")
        val seasonNumber: Int? = null,
        @SerialName("EpisodeNumber")
        val episodeNumber: String? = null,
        @SerialName("Description")
        val description: String? = null,
    )
}
