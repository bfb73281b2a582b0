package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOExceptionObject(
    val code: String? = null,
    val message: String? = null,
    val args: List<Map<String, String>>? = null,
    val status: String? = null,
    val serverStatusCode: String? = null,
    val errorList: List<Map<String, String>>? = null,
)
