package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of a feed's items.
 */
@Serializable
data class MKFeed(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("TotalCount")
    val totalCount: Int? = null,
    @SerialName("Items")
    val items: List<MKFeedItem>? = null,
) {
    /** The items this device may show (see MKFeedItem.filterItem). */
    fun filterContent(): List<MKFeedItem> = items.orEmpty().filter { it.filterItem() }
}
