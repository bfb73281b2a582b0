package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.dto.common.MKSubscriptionItem
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The household's DVR subscriptions (single programs and series) with their recordings.
 */
@Serializable
data class MKDvrSubsGroupsResponse(
    @SerialName("SubscriptionGroups")
    val subscriptionGroups: List<MKDvrSubscriptionGroup>? = null,
    @SerialName("Quota")
    val quota: MKDvrQuota? = null,
) {
    /**
     * The group that records this program on this channel at this start (epoch milliseconds as
     * text), holding only the matching recording; null when none does.
     */
    fun getSubscriptionItem(programId: String, channelId: String, startDate: String): MKDvrSubscriptionGroup? {
        val start = startDate.toLongOrNull()
        subscriptionGroups.orEmpty().forEach { group ->
            val items = group.subscriptionItems.orEmpty().filter { item ->
                item.programId == programId &&
                    (channelId.isEmpty() || item.stationId == channelId) &&
                    (start == null || item.startUtc?.let { Instant.parse(it).toEpochMilliseconds() } == start)
            }
            if (items.isNotEmpty()) return group.copy(subscriptionItems = items)
        }
        return null
    }
}

@Serializable
data class MKDvrSubscriptionGroup(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Definition")
    val definition: String? = null,
    @SerialName("SubscriptionItems")
    val subscriptionItems: List<MKSubscriptionItem>? = null,
)

/** The household's recording space: in seconds, in bytes, or both. */
@Serializable
data class MKDvrQuota(
    @SerialName("TotalSeconds")
    val totalSeconds: Long? = null,
    @SerialName("ConsumedSeconds")
    val consumedSeconds: Long? = null,
    @SerialName("TotalBytes")
    val totalBytes: Long? = null,
    @SerialName("ConsumedBytes")
    val consumedBytes: Long? = null,
)
