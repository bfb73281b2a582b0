/*
 * Lists VOD filter pivots as an ApiResponse case under the key "response".
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPivot
import kotlinx.serialization.Serializable

/**
 * The secondary constructor picks metaData before metadata and vodFilter before genreFilters, so
 * passing both lists keeps only vodFilter. Missing values become an empty VOMetadata and an empty
 * list.
 */
@Serializable
data class VOGetVodFilters(
    val metadata: VOMetadata,
    val response: List<VOPivot>,
) : ApiResponse() {
    /** The data sources name the metadata and the filters in several ways. */
    constructor(
        metaData: VOMetadata? = null,
        metadata: VOMetadata? = null,
        vodFilter: List<VOPivot>? = null,
        genreFilters: List<VOPivot>? = null,
    ) : this(
        metaData ?: metadata ?: VOMetadata(),
        vodFilter ?: genreFilters ?: emptyList(),
    )
}
