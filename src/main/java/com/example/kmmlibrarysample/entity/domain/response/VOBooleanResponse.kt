/*
 * Carries a single Boolean result with its metadata as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

@Serializable
data class VOBooleanResponse(
    val metadata: VOMetadata,
    val response: Boolean,
) : ApiResponse() {
    companion object {
        /**
         * Accepts the result under the argument name value, so VOBooleanResponse(metadata = m,
         * value = true) builds the same object as passing response = true.
         */
        operator fun invoke(metadata: VOMetadata, value: Boolean) = VOBooleanResponse(metadata = metadata, response = value)
    }
}
