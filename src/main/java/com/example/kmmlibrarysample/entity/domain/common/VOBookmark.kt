package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A bookmark as the app reads it: the item under "content", the position under "viewDuration".
 */
@Serializable
data class VOBookmark(
    @SerialName("content")
    val `data`: VOBookmarkEvent? = null,
    val status: String? = null,
    @SerialName("viewDuration")
    val time: Int? = null,
    val product: String? = null,
    val contentType: String? = null,
)
