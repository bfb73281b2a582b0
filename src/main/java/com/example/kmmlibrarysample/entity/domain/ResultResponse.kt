/*
 * Generic outcome of a call: a status, a message and named arguments read from the JSON key
 * "args".
 */
package com.example.kmmlibrarysample.entity.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultResponse(
    val message: String? = null,
    val status: String? = null,
    @SerialName("args")
    val attributes: Map<String, String>? = null,
)
