/*
 * Reads one catalogue event with its station, its times and its images, and turns it into a
 * VOVideo of type "Event".
 */
package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import com.example.kmmlibrarysample.helper.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An event of the catalogue (a live or pay-per-view airing).
 */
@Serializable
data class MKEvent(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("StartUtc")
    val startUtc: String? = null,
    @SerialName("EndUtc")
    val endUtc: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
) {
    fun toDomain(): VOVideo = VOVideo(
        entityId = id,
        itemId = id,
        entityName = name,
        itemType = "Event",
        targetId = stationId,
        attachments = Image.toDomain("event", images, null, id, null),
    )
}
