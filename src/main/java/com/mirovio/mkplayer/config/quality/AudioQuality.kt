package com.mirovio.mkplayer.config.quality

/**
 * One audio rendition of an adaptive stream, bitrate in bits per second.
 */
class AudioQuality {
    var bitrate: Int? = null
    var label: String? = null
    var qualityId: String? = null
    var codec: String? = null
}
