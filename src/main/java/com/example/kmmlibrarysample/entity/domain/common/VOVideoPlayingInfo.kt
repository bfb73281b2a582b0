package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * What the player needs to play a channel or a video: the address and its tokens.
 */
@Serializable
data class VOVideoPlayingInfo(
    val id: String? = null,
    val channelId: String? = null,
    val videoId: String? = null,
    val mediaUid: String? = null,
    val url: String? = null,
    val owner: String? = null,
    val applicationToken: String? = null,
    val token: String? = null,
    val authToken: String? = null,
    val eas2Level: Int = -1,
    val serviceGrouping: Int? = null,
    val protocol: String? = null,
    val adsUrl: String? = null,
    val position: Int? = null,
    val mediaMode: List<String>? = null,
    val showType: String? = null,
    val name: String? = null,
)
