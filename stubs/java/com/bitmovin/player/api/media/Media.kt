// Stand-in for the video player SDK's public API (media types and adaptation configuration): no real SDK behind it.
package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.video.quality.VideoAdaptation

enum class MediaType { Audio, Video }

enum class MediaFilter { Strict, Loose }

class AdaptationConfig {
    var initialBandwidthEstimateOverride: Long? = null
    var maxSelectableVideoBitrate: Int = Int.MAX_VALUE
    var rebufferingAllowed: Boolean = true
    var preload: Boolean = true
    var videoAdaptation: VideoAdaptation? = null
}

class LabelingConfig
