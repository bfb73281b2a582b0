package com.mirovio.mkplayer.config.media

/**
 * Playback start options of a source: [startOffset] in seconds, counted from
 * [startOffsetMKTimelineReference].
 */
class MKPSourceOptions(
    var startOffset: Double = 0.0,
    var startOffsetMKTimelineReference: MKTimelineReferencePoint = MKTimelineReferencePoint.START
) {
    fun setStartOffset(seconds: Long) {
        startOffset = seconds.toDouble()
    }
}
