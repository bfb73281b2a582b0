/*
 * Carries a nullable string result with its metadata as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

@Serializable
data class VOStringResponse(
    val metadata: VOMetadata,
    val response: String?,
) : ApiResponse() {
    companion object {
        /**
         * Accepts the text under the argument name message and stores it as response.
         */
        operator fun invoke(metadata: VOMetadata, message: String?) = VOStringResponse(metadata = metadata, response = message)
    }
}
