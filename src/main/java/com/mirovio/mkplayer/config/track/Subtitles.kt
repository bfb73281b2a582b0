package com.mirovio.mkplayer.config.track

/**
 * A subtitle track; the id "off" stands for no subtitles.
 */
class Subtitles {
    var id: String? = null
    var label: String? = null
    var language: String? = null
}
