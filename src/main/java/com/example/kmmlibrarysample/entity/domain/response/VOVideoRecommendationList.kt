/*
 * Lists recommended videos as an ApiResponse case, with "response" read into itemList.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoRecommendation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes the metadata from data before metadata, and the list from
 * itemList before recommendationItem. If both of a pair are null, it falls back to an empty
 * VOMetadata or an empty list, so VOVideoRecommendationList() builds an empty answer.
 */
@Serializable
data class VOVideoRecommendationList(
    val metadata: VOMetadata,
    @SerialName("response")
    val itemList: List<VOVideoRecommendation>,
) : ApiResponse() {
    /** The data sources name the metadata and the items in several ways. */
    constructor(
        data: VOMetadata? = null,
        metadata: VOMetadata? = null,
        itemList: List<VOVideoRecommendation>? = null,
        recommendationItem: List<VOVideoRecommendation>? = null,
    ) : this(
        data ?: metadata ?: VOMetadata(),
        itemList ?: recommendationItem ?: emptyList(),
    )
}
