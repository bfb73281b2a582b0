// Stand-in for the video player SDK's public API (audio tracks): no real SDK behind it.
package com.bitmovin.player.api.media.audio

class AudioTrack(val id: String, val label: String, val language: String?)
