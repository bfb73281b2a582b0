package com.mirovio.mkplayer.model.ad

/**
 * Position, in seconds of content time, of an ad break on the timeline.
 */
data class MKAdBreakMarker(val position: Double, val adBreakId: String? = null)
