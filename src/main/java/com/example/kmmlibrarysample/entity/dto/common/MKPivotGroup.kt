package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOPage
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
) {
    /** The group as a page of the category parentId; its items are cached under railId ("Genre|" + id). */
    fun toDomain(parentId: String?, uri: String?, navigationTargetUri: String?): VOPage = VOPage(
        id = id,
        pageId = id,
        name = name,
        layoutId = parentId,
        pageType = "Page",
        entityName = name,
        actionValue = "Genre|$id",
        anchorLink = navigationTargetUri,
        type = layout,
        uri = uri,
        railId = "Genre|$id",
    )
}
