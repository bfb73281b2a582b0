package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The play options of an event: its airings and the recordings or VODs that play it.
 */
@Serializable
data class MKEventPlayOptions(
    @SerialName("Schedules")
    val schedules: List<MKScheduledEvent>? = null,
    @SerialName("Vods")
    val vods: List<MKVod>? = null,
) {
    /** How the event plays: the first play action of its first VOD; null when it has none. */
    fun toDomain(): VOVideoPlayingInfo? =
        vods?.firstOrNull()?.playActions?.firstOrNull()?.videoProfile?.toDomain(mediaMode = vods.firstOrNull()?.playActions?.firstOrNull()?.restrictions)
}
