/*
 * Wraps a VOVideoPlayingInfo answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import kotlinx.serialization.Serializable

/**
 * response is nullable and keeps its JSON name, unlike VOGetVodPlayingInfo, which renames it
 * playingInfo.
 */
@Serializable
data class VOGetLivePlayingInfoResponse(
    val metadata: VOMetadata,
    val response: VOVideoPlayingInfo?,
) : ApiResponse()
