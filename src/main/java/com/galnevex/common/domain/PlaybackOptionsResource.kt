package com.galnevex.common.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The audio or subtitle tracks the configuration offers, and the one chosen first.
 */
data class PlaybackOptionsResource(
    @SerializedName("tracks") val tracks: List<String> = emptyList(),
    @SerializedName("default") val default: String? = null
) : Serializable
