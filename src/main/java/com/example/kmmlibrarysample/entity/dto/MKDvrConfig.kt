package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

@Serializable
data class MKDvrConfig(
    val startPaddingSeconds: Int? = null,
    val endPaddingSeconds: Int? = null,
)
