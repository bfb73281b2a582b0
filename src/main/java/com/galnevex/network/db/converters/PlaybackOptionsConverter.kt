/*
 * Stores playback options as a Gson JSON string and reads them back; null or empty text gives
 * default options instead of failing.
 */
package com.galnevex.network.db.converters

import androidx.room.TypeConverter
import com.galnevex.common.domain.PlaybackOptionsResource
import com.google.gson.Gson

class PlaybackOptionsConverter {
    @TypeConverter
    fun toPlaybackOptions(room: String?): PlaybackOptionsResource {
        if (room.isNullOrEmpty()) return PlaybackOptionsResource()
        // runCatching catches malformed JSON, and the text "null" makes Gson return null; in both
        // cases the elvis turns the result into defaults.
        return runCatching { Gson().fromJson(room, PlaybackOptionsResource::class.java) }.getOrNull()
            ?: PlaybackOptionsResource()
    }

    @TypeConverter
    fun fromPlaybackOptions(options: PlaybackOptionsResource?): String? = options?.let { Gson().toJson(it) }
}
