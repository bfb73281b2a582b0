/*
 * Treats playback as restricted when any given tag exactly matches one of five device-block
 * values; an empty list returns false.
 */
package com.normevik

import com.galnevex.common.domain.restrictions.PBRInterface

class PBRImpl : PBRInterface {
    private val androidPBR = listOf("android_blocked", "ph", "phone_blocked", "tb", "tablet_blocked")

    override fun isPlaybackRestricted(restrictions: List<String>): Boolean {
        return restrictions.any { androidPBR.contains(it) }
    }
}
