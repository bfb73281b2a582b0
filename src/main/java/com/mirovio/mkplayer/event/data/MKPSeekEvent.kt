/*
 * A position and a seek target, both Double, passed to OnMKSeekListener.onSeek.
 */
package com.mirovio.mkplayer.event.data

data class MKPSeekEvent(val position: Double, val seekTarget: Double)
