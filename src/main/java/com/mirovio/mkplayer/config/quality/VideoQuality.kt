package com.mirovio.mkplayer.config.quality

/**
 * One video rendition of an adaptive stream. Width and height are in pixels, the bitrate in bits
 * per second; a field stays null while the player does not know it.
 */
class VideoQuality(var width: Int?, var height: Int?, var frameRate: Float?) {
    var bitrate: Int? = null
    var label: String? = null
    var qualityId: String? = null
    var codec: String? = null
}
