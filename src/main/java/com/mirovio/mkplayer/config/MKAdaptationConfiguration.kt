package com.mirovio.mkplayer.config

import com.mirovio.mkplayer.config.adaptation.OnMKVideoAdaptation

/**
 * Adaptive bitrate settings: [startupBitrate] in bits per second (-1 lets the player estimate),
 * the highest video bitrate it may select, whether it may rebuffer to switch up, whether it
 * preloads, and an optional callback that picks the video quality.
 */
class MKAdaptationConfiguration(
    var startupBitrate: Long,
    var maxSelectableVideoBitrate: Int,
    var isAllowRebuffering: Boolean,
    var preload: Boolean,
    var videoAdaptation: OnMKVideoAdaptation?
)
