package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The recording items to stop (or to cancel, for scheduled ones).
 */
@Serializable
data class StopRecordingRequest(
    @SerialName("ScheduledItemIds")
    val scheduledItemIds: List<String>
)
