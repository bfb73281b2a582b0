// Stand-in for the video player SDK's public API (buffer configuration and levels): no real SDK behind it.
package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

enum class BufferType { ForwardDuration, BackwardDuration }

class BufferMediaTypeConfig {
    var forwardDuration: Double = 50.0
}

class BufferConfig {
    var audioAndVideo: BufferMediaTypeConfig = BufferMediaTypeConfig()
}

class BufferLevel(val level: Double, val targetLevel: Double, val type: BufferType, val media: MediaType)

/**
 * Nothing is downloaded: the buffer counts as filled up to its target, ahead of the playhead as far as
 * [ahead] reaches and behind it as far as [behind] reaches.
 */
class BufferApi internal constructor(
    forwardTarget: Double,
    private val ahead: () -> Double,
    private val behind: () -> Double,
) {
    private val targets = mutableMapOf(BufferType.ForwardDuration to forwardTarget, BufferType.BackwardDuration to 20.0)

    fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        val target = targets.getValue(type)
        val available = if (type == BufferType.ForwardDuration) ahead() else behind()
        return BufferLevel(available.coerceIn(0.0, target), target, type, media)
    }

    fun setTargetLevel(type: BufferType, value: Double) {
        targets[type] = value
    }
}
