// Stand-in for the video player SDK's public API (audio qualities): no real SDK behind it.
package com.bitmovin.player.api.media.audio.quality

class AudioQuality(val id: String, val label: String, val bitrate: Int, val codec: String?)
