// Stand-in for the video player SDK's public API (timed metadata): no real SDK behind it.
package com.bitmovin.player.api.metadata

class Metadata(private val entries: List<Entry>, val startTime: Double) {
    interface Entry

    fun length(): Int = entries.size

    fun get(index: Int): Entry = entries[index]
}
