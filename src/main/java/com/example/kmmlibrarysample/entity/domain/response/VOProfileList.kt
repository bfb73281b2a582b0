/*
 * Lists profiles as an ApiResponse case, with "response" read into data.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * For one profile, VOSingleProfileList holds a single VOProfile instead of a list.
 */
@Serializable
data class VOProfileList(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: List<VOProfile>,
) : ApiResponse()
