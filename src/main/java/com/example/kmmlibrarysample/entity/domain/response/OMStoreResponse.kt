/*
 * Wraps a store answer as an ApiResponse case, with the "response" key decoded into data as
 * OMStore.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.OMStore
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties are required, so an answer missing either key fails to decode.
 */
@Serializable
data class OMStoreResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: OMStore,
) : ApiResponse()
