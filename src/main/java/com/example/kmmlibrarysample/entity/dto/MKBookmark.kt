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
