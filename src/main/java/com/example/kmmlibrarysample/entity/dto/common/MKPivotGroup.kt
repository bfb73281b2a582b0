package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A group of a catalogue page: its items in display order.
 */
@Serializable
data class MKPivotGroup(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Layout")
    val layout: String? = null,
    @SerialName("Items")
    val items: List<MKFeedItem>? = null,
)
