/*
 * Wraps a reminder answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOReminder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds one nullable VOReminder, not a list. metaData is read from "metadata" and voReminder from
 * "response".
 */
@Serializable
data class VOReminderListResponse(
    @SerialName("metadata")
    val metaData: VOMetadata,
    @SerialName("response")
    val voReminder: VOReminder?,
) : ApiResponse()
