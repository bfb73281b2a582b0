package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body that sets a bookmark: the position, and for catch-up and recordings the offset in the
 * airing.
 */
@Serializable
data class MKBookmark(
    @SerialName("TimeSeconds")
    val timeSeconds: Int,
    @SerialName("ScheduleOffset")
    val scheduleOffset: Int? = null,
)
