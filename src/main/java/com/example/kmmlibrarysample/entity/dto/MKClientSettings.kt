/*
 * Carries the household client settings in both directions and copies them into VOClientSettings.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOClientSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The household's client settings; also the body that changes them.
 */
@Serializable
data class MKClientSettings(
    @SerialName("DefaultDvrSchedulePadding")
    val defaultDvrSchedulePadding: Int? = null,
    @SerialName("PreferredAudioLanguage")
    val preferredAudioLanguage: String? = null,
    @SerialName("PreferredSubtitleLanguage")
    val preferredSubtitleLanguage: String? = null,
) {
    /**
     * Copies all three fields unchanged; null values stay null.
     */
    fun toDomain(): VOClientSettings = VOClientSettings(
        defaultDvrSchedulePadding = defaultDvrSchedulePadding,
        preferredAudioLanguage = preferredAudioLanguage,
        preferredSubtitleLanguage = preferredSubtitleLanguage,
    )
}
