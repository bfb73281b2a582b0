package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * A guide entry: start and end are epoch milliseconds.
 */
@Serializable
data class VOProgram(
    val id: String? = null,
    val programId: String? = null,
    val channelId: String? = null,
    val channelNumber: Int? = null,
    val title: String? = null,
    val episodeTitle: String? = null,
    val description: String? = null,
    val seriesId: String? = null,
    val showType: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val attachments: List<VOAttachment>? = null,
    val genres: List<VOGenre>? = null,
    val contentType: String? = null,
)
