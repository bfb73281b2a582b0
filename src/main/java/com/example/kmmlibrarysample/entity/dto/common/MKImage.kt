/*
 * One image of an item: its type, its size and its URL. It converts into a VOAttachment.
 */
package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOAttachment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKImage(
    @SerialName("ImageType")
    val imageType: String? = null,
    @SerialName("Size")
    val size: String? = null,
    @SerialName("Url")
    val url: String? = null,
) {
    /**
     * A missing ImageType becomes an empty name rather than null. The size goes to assetName and
     * the URL to value.
     */
    fun toDomain(): VOAttachment = VOAttachment(name = imageType.orEmpty(), value = url, assetName = size)
}
