/*
 * Wraps the household terminals answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOHouseholdTerminals
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data holds one VOHouseholdTerminals object read from "response", not a list, and it must be
 * present.
 */
@Serializable
data class VOTerminalList(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: VOHouseholdTerminals,
) : ApiResponse()
