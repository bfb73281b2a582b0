/*
 * Lists cast members as an ApiResponse case, with "response" read into castData.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOCast
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetCastList(
    val metadata: VOMetadata,
    @SerialName("response")
    val castData: List<VOCast>,
) : ApiResponse() {
    companion object {
        /**
         * Accepts the metadata under the argument name data and passes it on as metadata; castData
         * passes through unchanged.
         */
        operator fun invoke(data: VOMetadata, castData: List<VOCast>) = VOGetCastList(metadata = data, castData = castData)
    }
}
