// Stand-in for the video player SDK's public API (subtitle tracks): no real SDK behind it.
package com.bitmovin.player.api.media.subtitle

class SubtitleTrack(val id: String, val label: String, val language: String?)
