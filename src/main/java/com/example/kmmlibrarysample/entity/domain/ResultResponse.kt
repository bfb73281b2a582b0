package com.example.kmmlibrarysample.entity.domain

import kotlinx.serialization.Serializable

@Serializable
data class ResultResponse(
    val message: String? = null,
    val status: String? = null,
    val args: Map<String, String>? = null,
)
