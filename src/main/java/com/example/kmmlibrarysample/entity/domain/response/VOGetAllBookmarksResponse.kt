/*
 * Lists bookmarks as an ApiResponse case, reading "response" into feed.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOBookmark
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetAllBookmarksResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val feed: List<VOBookmark>,
) : ApiResponse() {
    companion object {
        /**
         * Builds the object from the argument names metaData and feed, so callers that use
         * metaData need not rename it to metadata.
         */
        operator fun invoke(metaData: VOMetadata, feed: List<VOBookmark>) = VOGetAllBookmarksResponse(metadata = metaData, feed = feed)
    }
}
