/*
 * Lists catch-up videos as an ApiResponse case under the key "response".
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import kotlinx.serialization.Serializable

/**
 * response is a var, so the list can be replaced after decoding.
 */
@Serializable
data class VOGetCatchupLibraryResponse(
    val metadata: VOMetadata,
    var response: List<VOVideo>,
) : ApiResponse() {
    companion object {
        /**
         * Takes the list as data and passes it on as response.
         */
        operator fun invoke(metadata: VOMetadata, data: List<VOVideo>) = VOGetCatchupLibraryResponse(metadata = metadata, response = data)
    }
}
