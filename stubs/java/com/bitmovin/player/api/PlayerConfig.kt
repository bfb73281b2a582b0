// Stand-in for the video player SDK's public API (player configuration): no real SDK behind it.
package com.bitmovin.player.api

import com.bitmovin.media3.datasource.cache.Cache
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.network.NetworkConfig

class PlayerConfig(val key: String? = null) {
    var tweaksConfig: TweaksConfig = TweaksConfig()
    var playbackConfig: PlaybackConfig = PlaybackConfig()
    var remoteControlConfig: RemoteControlConfig = RemoteControlConfig()
    var adaptationConfig: AdaptationConfig = AdaptationConfig()
    var bufferConfig: BufferConfig = BufferConfig()
    var networkConfig: NetworkConfig? = null
}

class PlaybackConfig {
    var tunneledPlaybackEnabled: Boolean = false
    var muted: Boolean = false
    var autoplayEnabled: Boolean = false
    var audioFilter: MediaFilter = MediaFilter.Loose
    var videoFilter: MediaFilter = MediaFilter.Loose
    var handleAudioFocus: Boolean = false
}

class TweaksConfig {
    var devicesThatRequireSurfaceWorkaround: List<DeviceDescription> = emptyList()
    var useDrmSessionForClearPeriods: Boolean = false
    var bandwidthEstimateWeightLimit: Int = 2000
    var exoPlayerCache: Cache? = null
    var languagePropertyNormalization: Boolean = true
    var localDynamicDashWindowUpdateInterval: Double? = null
    /** Seconds between two TimeChanged events while playing. */
    var timeChangedInterval: Double = 0.2
    var useFiletypeExtractorFallbackForHls: Boolean = false
    var minForwardBufferLevelForQualityIncrease: Double? = null
}

sealed class DeviceDescription(val name: String) {
    class DeviceName(name: String) : DeviceDescription(name)
    class ModelName(name: String) : DeviceDescription(name)
}
