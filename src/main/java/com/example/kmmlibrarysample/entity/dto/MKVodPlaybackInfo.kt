package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOServicePlan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The play options of a VOD: its versions with their play and purchase actions.
 */
@Serializable
data class MKVodPlaybackInfo(
    @SerialName("Vods")
    val vods: List<MKVod>? = null,
) {
    /**
     * The purchase offers of every version, as plans.
     */
    fun toServiceDomain(): List<VOServicePlan> =
        vods.orEmpty().flatMap { vod -> vod.purchaseActions.orEmpty().map { it.toServicePlanDomain() } }
}
