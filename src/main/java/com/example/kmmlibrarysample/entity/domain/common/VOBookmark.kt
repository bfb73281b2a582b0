package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOBookmark(
    val `data`: VOBookmarkEvent? = null,
    val status: String? = null,
    val time: Int? = null,
    val product: String? = null,
    val contentType: String? = null,
)
