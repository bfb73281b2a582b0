/*
 * Reads one title of a package and turns it into a VOVideo. The title keeps its item type and show
 * type, and its images are built for that type.
 */
package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import com.example.kmmlibrarysample.helper.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A title of a package.
 */
@Serializable
data class MKPackageTitles(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("ShowType")
    val showType: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
) {
    fun toDomain(): VOVideo = VOVideo(
        entityId = id,
        itemId = id,
        entityName = name,
        itemType = itemType,
        type = showType,
        attachments = Image.toDomain(itemType, images, null, id, null, showType = showType),
    )
}
