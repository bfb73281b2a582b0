/*
 * Lists search results as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOSearchItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * items holds the VOSearchItem array read from "response"; an empty array gives an empty list.
 */
@Serializable
data class VOSearchEventList(
    val metadata: VOMetadata,
    @SerialName("response")
    val items: List<VOSearchItem>,
) : ApiResponse()
