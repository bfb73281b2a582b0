package com.mirovio.mkplayer.config

import com.mirovio.mkplayer.config.media.MKPSourceOptions

/**
 * What MKPlayer.load(MKPSourceConfiguration) plays: the source, its analytics data and its start
 * options.
 */
class MKPSourceConfiguration(
    val sourceConfig: MKSourceConfig,
    var analyticsConfig: MKPAnalyticsConfiguration? = null,
    var options: MKPSourceOptions? = null
) {
    val mkSourceConfig: MKSourceConfig
        get() = sourceConfig

    /** Plays the downloaded copy of the content. */
    var isOffline: Boolean = false

    /** "yes" or "no": whether the device is on the home network; sent with the roll call. */
    var inHome: String? = null

    var cdnOptions: CdnOptions? = null

    /**
     * [cdnFailoverPercent] is the share of sessions, in percent, that start on the second CDN;
     * [cdnTokens] are added to the manifest URL as query parameters.
     */
    class CdnOptions(
        var cdnFailoverPercent: Int = 0,
        var cdnTokens: HashMap<String, String>? = null
    )
}
