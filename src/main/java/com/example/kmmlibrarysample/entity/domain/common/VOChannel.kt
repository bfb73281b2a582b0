package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * A channel of the household's channel map. id is the combined id (station and number). Its JSON always carries
 * responseElementType "Channel", by which the app's readers tell a channel from a catalogue item.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class VOChannel(
    val id: String? = null,
    val number: Int? = null,
    val name: String? = null,
    val externalChannelId: String? = null,
    val originalServiceId: String? = null,
    val isGhostChannel: Boolean? = null,
    val isSubscribed: Boolean? = null,
    val attachments: List<VOAttachment>? = null,
    val quality: List<String>? = null,
    val genres: List<String>? = null,
    val prLevel: Int? = null,
    val prName: String? = null,
    val restrictions: List<String>? = null,
    val providerId: String? = null,
    val sdkPlayer: String? = null,
    @EncodeDefault val responseElementType: String = "Channel",
) {
    /** The channel's place in the guide, its number as text. */
    val order: String? get() = number?.toString()

    /**
     * The program shown for a channel without guide data: the channel itself, with no times.
     */
    fun toDefaultProgram(): VOProgram = VOProgram(
        id = id,
        channelId = id,
        channelNumber = number,
        title = name,
        attachments = attachments,
    )
}
