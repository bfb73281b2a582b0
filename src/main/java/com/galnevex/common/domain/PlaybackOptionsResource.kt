package com.galnevex.common.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The audio or subtitle tracks the configuration offers, and the one chosen first.
 */
data class PlaybackOptionsResource(
    @SerializedName("tracks") val tracks: List<String> = emptyList(),
    @SerializedName("default") val default: String? = null
) : Serializable {
    /** The first choice: the default, else the first track. */
    val defaultPrimary: String get() = default ?: tracks.firstOrNull().orEmpty()

    /** The second choice: the first other track. */
    val defaultSecondary: String get() = tracks.firstOrNull { it != defaultPrimary }.orEmpty()
}
