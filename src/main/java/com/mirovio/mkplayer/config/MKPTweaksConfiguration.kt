package com.mirovio.mkplayer.config

import com.bitmovin.media3.datasource.cache.Cache

/**
 * All seven values are required constructor arguments. The property initializers below are
 * overwritten in init, so they only serve as the documented defaults.
 */
class MKPTweaksConfiguration(
    bandwidthEstimateWeightLimit: Int,
    exoPlayerCache: Cache?,
    languagePropertyNormalization: Boolean,
    localDynamicDashWindowUpdateInterval: Double?,
    timeChangedInterval: Double,
    useFiletypeExtractorFallbackForHls: Boolean,
    minForwardBufferLevelForQualityIncrease: Double?
) : MKConfiguration() {

    /**
     * Marked transient so serializers that honor the JVM transient flag skip the cache object.
     */
    @Transient
    var exoPlayerCache: Cache?

    /*
    Interval in seconds, for how often the time-changed event
     should be fired during normal playback.
      The default value is 0.2 seconds.
     */
    var timeChangedInterval = 0.2
    /*
      Sets the minimum forward buffer necessary for allowing a higher quality video segment download to be
      used. The value is in seconds.
      null by default.
     */
    var minForwardBufferLevelForQualityIncrease: Double?

    /*
        If this setting is enabled, a fallback from the default HLS ExoPlayer implementation to extracting strategy based on filetype is used.
     */
    var useFiletypeExtractorFallbackForHls = false

    var bandwidthEstimateWeightLimit = 2000

    /*
        Enables normalizing language and locale codes. Enabled by default.
     */
    var languagePropertyNormalization = true

    /*
     * Interval in seconds at which GET requests of a local Dynamic DASH manifest are made.
     */
    var localDynamicDashWindowUpdateInterval: Double? = null

    /**
     * Runs after the property initializers, so each constructor argument replaces the declared
     * default. The cache and the quality-increase buffer level get their values only here.
     */
    init {
        this.bandwidthEstimateWeightLimit = bandwidthEstimateWeightLimit
        this.languagePropertyNormalization = languagePropertyNormalization
        this.localDynamicDashWindowUpdateInterval = localDynamicDashWindowUpdateInterval
        this.useFiletypeExtractorFallbackForHls = useFiletypeExtractorFallbackForHls
        this.exoPlayerCache = exoPlayerCache
        this.timeChangedInterval = timeChangedInterval
        this.minForwardBufferLevelForQualityIncrease = minForwardBufferLevelForQualityIncrease
    }
}
