package com.mirovio.mkplayer.event.data

/**
 * Playback time at which the player paused, passed to OnMKPausedListener.onPaused.
 */
data class MKPPausedEvent(val time: Double)
