package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The most watched channels, most watched first.
 */
@Serializable
data class MKTrendingChannelsResponse(
    @SerialName("Items")
    val items: List<MKTrendingChannel>? = null,
) {
    /**
     * The cached channels (by station id) in trending order; null without cached channels.
     */
    fun toTrendingChannelListDomain(channels: Map<String, VOChannel>?): List<VOChannel>? =
        channels?.let { map -> items.orEmpty().mapNotNull { item -> item.stationId?.let { map[it] } } }
}

@Serializable
data class MKTrendingChannel(
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("Rank")
    val rank: Int? = null,
)
