/*
 * Lists packages as an ApiResponse case, with "response" read into packageList.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPackage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes metaData before metadata, and packageList before packagesItems
 * before series. If all three lists are null, the result holds an empty list; if both metadata
 * arguments are null, it holds an empty VOMetadata.
 */
@Serializable
data class VOGetPackagesResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val packageList: List<VOPackage>,
) : ApiResponse() {
    /** The data sources name the metadata and the packages in several ways. */
    constructor(
        metaData: VOMetadata? = null,
        metadata: VOMetadata? = null,
        packageList: List<VOPackage>? = null,
        packagesItems: List<VOPackage>? = null,
        series: List<VOPackage>? = null,
    ) : this(
        metaData ?: metadata ?: VOMetadata(),
        packageList ?: packagesItems ?: series ?: emptyList(),
    )
}
