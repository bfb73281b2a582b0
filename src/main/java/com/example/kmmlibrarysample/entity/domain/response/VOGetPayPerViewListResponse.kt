/*
 * Lists pay-per-view videos as an ApiResponse case; packageList holds the VOVideo items read from
 * "response".
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetPayPerViewListResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val packageList: List<VOVideo>,
) : ApiResponse() {
    companion object {
        /**
         * Takes metaData and packageList and passes them on as metadata and packageList.
         */
        operator fun invoke(metaData: VOMetadata, packageList: List<VOVideo>) = VOGetPayPerViewListResponse(metadata = metaData, packageList = packageList)
    }
}
