/*
 * Wraps one reminder answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOReminder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Has the same JSON shape as VOReminderListResponse, but the Kotlin property is named metadata
 * rather than metaData.
 */
@Serializable
data class VOReminderResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val voReminder: VOReminder?,
) : ApiResponse()
