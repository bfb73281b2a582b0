/*
 * Wraps a single profile as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * profile is read from "response" and must be a non-null object, unlike VOProfileList, which holds
 * a list.
 */
@Serializable
data class VOSingleProfileList(
    val metadata: VOMetadata,
    @SerialName("response")
    val profile: VOProfile,
) : ApiResponse()
