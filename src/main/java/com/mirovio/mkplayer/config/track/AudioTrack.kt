/*
 * Mutable audio track description; every field is nullable and starts null.
 */
package com.mirovio.mkplayer.config.track

class AudioTrack {
    var id: String? = null
    var label: String? = null
    var language: String? = null
    var codec: String? = null
}
