/*
 * Lists VOVideo items as an ApiResponse case, with "response" read into data.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetPackageItemsResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: List<VOVideo>,
) : ApiResponse() {
    companion object {
        /**
         * Takes the metadata as meta and forwards both arguments to the primary constructor
         * unchanged.
         */
        operator fun invoke(meta: VOMetadata, data: List<VOVideo>) = VOGetPackageItemsResponse(metadata = meta, data = data)
    }
}
