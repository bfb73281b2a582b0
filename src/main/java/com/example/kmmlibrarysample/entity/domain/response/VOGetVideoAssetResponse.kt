/*
 * Wraps one VOVideoAsset answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoAsset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * videoAsset is read from "response" and may be null, so an answer with a null asset still
 * decodes.
 */
@Serializable
data class VOGetVideoAssetResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val videoAsset: VOVideoAsset?,
) : ApiResponse()
