package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOChannelList
import kotlinx.datetime.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The channels the household subscribes to.
 */
@Serializable
data class MKSubscribedChannelList(
    @SerialName("Channels")
    val channels: List<MKSubscribedChannel>? = null,
) {
    /**
     * channelsMap gives a channel number's channel id (from the channel map); a channel missing
     * from it keeps its station id.
     */
    fun toDomain(channelsMap: Map<String, String?>?): ApiResponse {
        val list = channels.orEmpty().map {
            val id = channelsMap?.get(it.number.toString()) ?: it.stationId
            VOChannel(id = id, number = it.number, externalChannelId = id, isSubscribed = true)
        }
        return VOChannelList(
            VOMetadata("GetSubscribedChannelList", list.size, Clock.System.now().toEpochMilliseconds()),
            list,
        )
    }
}

@Serializable
data class MKSubscribedChannel(
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("Number")
    val number: Int? = null,
)
