/*
 * Playback time at which play was requested, passed to OnMKPlayListener.onPlay.
 */
package com.mirovio.mkplayer.event.data

data class MKPPlayEvent(val time: Double)
