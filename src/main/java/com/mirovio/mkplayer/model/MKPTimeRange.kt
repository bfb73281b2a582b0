package com.mirovio.mkplayer.model

/**
 * A time range in seconds.
 */
data class MKPTimeRange(val start: Double, val end: Double, val duration: Double)
