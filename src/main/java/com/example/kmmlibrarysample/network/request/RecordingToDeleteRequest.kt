package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The recordings to delete: whole subscriptions and single items.
 */
@Serializable
data class RecordingToDeleteRequest(
    @SerialName("SubscriptionIds")
    val subscriptionIds: List<String> = emptyList(),
    @SerialName("ScheduledItemIds")
    val scheduledItemIds: List<String> = emptyList()
)
