package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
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
    @SerialName("ItemState")
    val itemState: String? = null,
    @SerialName("ProgramDetails")
    val programDetails: ProgramDetails? = null,
) {
    /** The recording as a playable item: the recording id, its program and its channel. */
    fun toPlayInfo(): VOVideoPlayingInfo = VOVideoPlayingInfo(id = id, videoId = programId, channelId = stationId)

    /** The series and season of the recorded program. */
    @Serializable
    data class ProgramDetails(
        @SerialName("UniversalSeriesId")
        val universalSeriesId: String? = null,
        @SerialName("SeasonId")
        val seasonId: String? = null,
    )
}
