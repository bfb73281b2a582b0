package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import com.example.kmmlibrarysample.entity.dto.common.MKPurchaseAction
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a program can be watched: live airings, catch-up airings, VODs, and per channel number the
 * channel's purchase state.
 */
@Serializable
data class MKProgramPlayOptions(
    @SerialName("Schedules")
    val schedules: List<MKScheduledEvent>? = null,
    @SerialName("CatchupSchedules")
    val catchupSchedules: List<MKScheduledEvent>? = null,
    @SerialName("Vods")
    val vods: List<MKVod>? = null,
    @SerialName("ChannelActions")
    val channelActions: Map<String, MKChannelAction>? = null,
) {
    /** The playing info of the program's trailer (the VOD tagged "Trailer"); null when it has none. */
    fun toAttachmentPlayingInfo(): VOVideoPlayingInfo? {
        val trailer = vods?.firstOrNull { it.catalogInfo?.tags?.contains("Trailer") == true } ?: return null
        val playAction = trailer.playActions?.firstOrNull() ?: return null
        return playAction.videoProfile?.toDomain(
            id = trailer.id,
            mediaMode = playAction.restrictions,
            showType = trailer.catalogInfo?.showType,
            name = trailer.catalogInfo?.name,
        )
    }
}

@Serializable
data class MKVod(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("CatalogInfo")
    val catalogInfo: MKCatalogInfo? = null,
    @SerialName("PurchaseActions")
    val purchaseActions: List<MKPurchaseAction>? = null,
    @SerialName("PlayActions")
    val playActions: List<MKPlayAction>? = null,
)

@Serializable
data class MKPlayAction(
    @SerialName("ExpirationUtc")
    val expirationUTC: String? = null,
    @SerialName("VideoProfile")
    val videoProfile: MKVideoProfile? = null,
    @SerialName("Restrictions")
    val restrictions: List<String>? = null,
) {
    /**
     * True when this action's profile is meant for the device type (case ignored).
     */
    fun fetchVideoProfileFor(deviceType: String?): Boolean =
        videoProfile?.deviceTypes.orEmpty().any { it.equals(deviceType, ignoreCase = true) }
}

@Serializable
data class MKVideoProfile(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("PlaybackOrigin")
    val playbackOrigin: String? = null,
    @SerialName("PlaybackURI")
    val playbackURI: String? = null,
    @SerialName("DeviceTypes")
    val deviceTypes: List<String>? = null,
    @SerialName("Token")
    val token: String? = null,
) {
    /** id is the played item's (this profile's own by default); mediaMode its play restrictions. */
    fun toDomain(
        id: String? = this.id,
        mediaMode: List<String>? = null,
        showType: String? = null,
        name: String? = null,
    ): VOVideoPlayingInfo = VOVideoPlayingInfo(
        id = id,
        videoId = this.id,
        url = playbackURI,
        token = token,
        protocol = playbackOrigin,
        mediaMode = mediaMode,
        showType = showType,
        name = name,
    )
}
