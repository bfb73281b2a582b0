package com.galnevex.common.domain.analytic

/**
 * Quality figures of a playback, sent with the playout and playback analytic events.
 */
data class AnalyticPlayMetrics(
    var bitrate: Long? = null,
    var bufferingCount: Int? = null,
    var bufferingSeconds: Int? = null,
    var droppedFrames: Int? = null
)
