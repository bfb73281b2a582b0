/*
 * Wraps one bookmark answer as an ApiResponse case, reading "response" into bookmark.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOBookmark
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bookmark is nullable, so a JSON null under "response" decodes instead of failing.
 */
@Serializable
data class VOBookmarkResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val bookmark: VOBookmark?,
) : ApiResponse()
