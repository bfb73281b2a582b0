/*
 * Carries a generic ResultResponse with its metadata as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val result: ResultResponse,
) : ApiResponse() {
    companion object {
        /**
         * Takes meta and data and maps them onto metadata and result.
         */
        operator fun invoke(meta: VOMetadata, data: ResultResponse) = VOResponse(metadata = meta, result = data)
    }
}
