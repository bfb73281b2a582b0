/*
 * Client defaults: the recording schedule padding and the preferred audio and subtitle languages.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOClientSettings(
    val defaultDvrSchedulePadding: Int? = null,
    val preferredAudioLanguage: String? = null,
    val preferredSubtitleLanguage: String? = null,
)
