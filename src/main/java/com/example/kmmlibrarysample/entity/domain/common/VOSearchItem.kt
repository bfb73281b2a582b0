package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/** A search hit; startDate and endDate of an airing are epoch milliseconds. */
@Serializable
data class VOSearchItem(
    val id: String? = null,
    val name: String? = null,
    val entityType: String? = null,
    val contentType: String? = null,
    val description: String? = null,
    val channelId: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val externalSeriesId: String? = null,
    val attachments: List<VOAttachment>? = null,
)
