package com.galnevex.common.domain.restrictions

/**
 * Playback restrictions (PBR) of an asset on this device.
 */
interface PBRInterface {
    fun isPlaybackRestricted(restrictions: List<String>): Boolean
}
