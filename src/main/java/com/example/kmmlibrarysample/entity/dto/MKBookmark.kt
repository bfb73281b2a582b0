package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.BookmarkType
import com.example.kmmlibrarysample.entity.domain.common.VOBookmark
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A bookmark of a video, catch-up airing or recording: the position, and for catch-up and
 * recordings the offset in the airing. Also the body that sets one.
 */
@Serializable
data class MKBookmark(
    @SerialName("TimeSeconds")
    val timeSeconds: Int? = null,
    @SerialName("ScheduleOffset")
    val scheduleOffset: Int? = null,
    @SerialName("UpdatedUtc")
    val updatedUtc: String? = null,
) {
    @SerialName("ProgramId")
    var programId: String? = null
        private set
    @SerialName("UniversalSeriesId")
    var universalSeriesId: String? = null
        private set
    @SerialName("SeasonId")
    var seasonId: String? = null
        private set

    /** A recording's bookmark also names the program, its series and its season. */
    fun setRecordingParams(programId: String?, universalSeriesId: String?, seasonId: String?) {
        this.programId = programId
        this.universalSeriesId = universalSeriesId
        this.seasonId = seasonId
    }

    fun toDomain(bookmarkType: BookmarkType): VOBookmark = VOBookmark(
        status = if ((timeSeconds ?: 0) > 0) "InProgress" else "NotStarted",
        time = scheduleOffset ?: timeSeconds,
        product = when (bookmarkType) {
            BookmarkType.VIDEO -> "VOD"
            BookmarkType.CATCHUP -> "CATCHUP"
            BookmarkType.RECORDING -> "NPVR"
        },
    )
}
