package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOReminder
import kotlinx.serialization.Serializable

@Serializable
data class VOReminderListResponse(
    val metaData: VOMetadata,
    val voReminder: VOReminder?,
) : ApiResponse()
