package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

/** The recorder's default paddings, and the end paddings a user may choose, in seconds. */
@Serializable
data class MKDvrConfig(
    val startPaddingSeconds: Int? = null,
    val endPaddingSeconds: Int? = null,
    val endPaddingOptions: List<Int>? = null,
)
