/*
 * Wraps a VOVideoPlayingInfo answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * playingInfo is read from "response" and may be null.
 */
@Serializable
data class VOGetVodPlayingInfo(
    val metadata: VOMetadata,
    @SerialName("response")
    val playingInfo: VOVideoPlayingInfo?,
) : ApiResponse()
