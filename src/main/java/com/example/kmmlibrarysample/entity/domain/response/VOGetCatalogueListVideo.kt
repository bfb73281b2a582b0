/*
 * Lists catalogue videos as an ApiResponse case, with "response" read into catalogueItems.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In the secondary constructor, metaData wins over metadata and data wins over series. When both
 * of a pair are null, an empty VOMetadata or an empty list is used, so VOGetCatalogueListVideo()
 * with no arguments yields no items.
 */
@Serializable
data class VOGetCatalogueListVideo(
    val metadata: VOMetadata,
    @SerialName("response")
    val catalogueItems: List<VOVideo>,
) : ApiResponse() {
    /** The data sources name the metadata and the items in several ways. */
    constructor(
        metaData: VOMetadata? = null,
        metadata: VOMetadata? = null,
        data: List<VOVideo>? = null,
        series: List<VOVideo>? = null,
    ) : this(
        metaData ?: metadata ?: VOMetadata(),
        data ?: series ?: emptyList(),
    )
}
