package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import com.example.kmmlibrarysample.entity.domain.response.VOChannelList
import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.extension.toCombinedId
import com.example.kmmlibrarysample.helper.Image
import kotlinx.datetime.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The household's channel map with each channel's playback data.
 */
@Serializable
data class MKChannelList(
    @SerialName("Id")
    val id: Int? = null,
    @SerialName("UpdatedUtc")
    val updatedUtc: String? = null,
    @SerialName("Channels")
    val channels: List<MKChannel>? = null,
) {
    /**
     * Channels are identified by their combined id (station and number); a channel is subscribed
     * when its station is in the subscribed list.
     */
    fun toDomain(subscribedChannels: MKSubscribedChannelList? = null): VOChannelList {
        // Collects the station ids of the subscribed channels into a set, dropping null station
        // ids.
        val subscribed = subscribedChannels?.channels.orEmpty().mapNotNull { it.stationId }.toSet()
        // With no subscribed list at all, every channel counts as subscribed. With a list that is
        // present but empty, no channel does. A channel whose stationId is null never matches the
        // set.
        val list = channels.orEmpty().map { it.toDomain(subscribedChannels == null || subscribed.contains(it.stationId)) }
        // The metadata records the operation name, the channel count and the current time in epoch
        // milliseconds. As a result, two calls on the same data differ in their timestamp.
        return VOChannelList(
            VOMetadata("GetChannelsList", list.size, Clock.System.now().toEpochMilliseconds()),
            list,
        )
    }

    /**
     * The playback data of a channel, by its combined id or station id; null when it is not in the
     * map.
     */
    fun toLivePlaybackDomain(channelId: String): VOVideoPlayingInfo? {
        // When fromCombinedId yields an empty string, the argument itself is used as the station
        // id.
        val stationId = channelId.fromCombinedId().ifEmpty { channelId }
        // A channel matches on either the raw argument or the derived station id. If several
        // channels match, the first in map order wins.
        val channel = channels.orEmpty().firstOrNull { it.stationId == channelId || it.stationId == stationId }
            ?: return null
        // A missing channel number is passed to toCombinedId as -1, and a missing eas2Level
        // becomes -1. id holds the plain station id, while channelId holds the combined form.
        return VOVideoPlayingInfo(
            id = channel.stationId,
            channelId = channel.stationId?.toCombinedId(channel.number ?: -1),
            mediaUid = channel.mediaUid,
            owner = channel.owner,
            applicationToken = channel.applicationToken,
            eas2Level = channel.eas2Level ?: -1,
            serviceGrouping = channel.serviceGrouping,
        )
    }
}

@Serializable
data class MKChannel(
    @SerialName("StationId")
    val stationId: String? = null,
    @SerialName("Number")
    val number: Int? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("OriginalServiceId")
    val originalServiceId: String? = null,
    @SerialName("IsGhost")
    val isGhost: Boolean? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
    @SerialName("Qualities")
    val qualities: List<String>? = null,
    @SerialName("Genres")
    val genres: List<String>? = null,
    @SerialName("Entitlements")
    val entitlements: List<String>? = null,
    @SerialName("ProviderId")
    val providerId: String? = null,
    @SerialName("SdkPlayer")
    val sdkPlayer: String? = null,
    @SerialName("MediaUid")
    val mediaUid: String? = null,
    @SerialName("Owner")
    val owner: String? = null,
    @SerialName("ApplicationToken")
    val applicationToken: String? = null,
    @SerialName("Eas2Level")
    val eas2Level: Int? = null,
    @SerialName("ServiceGrouping")
    val serviceGrouping: Int? = null,
) {
    /**
     * isSubscribed is decided by the caller; this method only passes it through.
     */
    fun toDomain(isSubscribed: Boolean): VOChannel {
        // The combined id is null whenever stationId is null. A missing number is sent as -1.
        val combinedId = stationId?.toCombinedId(number ?: -1)
        // The same combined id fills both id and externalChannelId. A null isGhost becomes false.
        // Image attachments are keyed by station id under the "channel" kind.
        return VOChannel(
            id = combinedId,
            number = number,
            name = name,
            externalChannelId = combinedId,
            originalServiceId = originalServiceId,
            isGhostChannel = isGhost ?: false,
            isSubscribed = isSubscribed,
            attachments = Image.toDomain("channel", images, imageBucketId, stationId, supportedImages),
            quality = qualities,
            genres = genres,
            restrictions = entitlements,
            providerId = providerId,
            sdkPlayer = sdkPlayer,
        )
    }
}
