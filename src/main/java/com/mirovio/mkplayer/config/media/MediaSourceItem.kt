package com.mirovio.mkplayer.config.media

import com.mirovio.mkplayer.net.model.ProgramEntitlements

/**
 * One playable source: the manifest URL with its type ("dash" or "hls"), DRM license, display
 * data and the program data that the roll call returned for it.
 */
class MediaSourceItem(var dataSourceUrl: String?) {
    var type: String? = null
    val urlType: String?
        get() = type
    var options: MKPSourceOptions? = null
    var title: String? = null
    var posterSource: String? = null
    var castPosterSource: String? = null
    var metadata: Map<String, String>? = null
    var drmLicenseUrl: String? = null
    var drmProperties: MutableMap<String, String>? = null
    var currentProgramStart: String? = null
    var currentProgramEnd: String? = null
    var cdnName: String? = null
    var isLive: Boolean = false
    var isLiveEvent: Boolean = false
    var program_entitlements: ProgramEntitlements? = null
    var asidInitToken: String? = null

    private var startEndUrl: String? = null
    private var publishPercent: Int? = null

    /** The manifest URL before personal info and CDN tokens were added, with its start and end. */
    val urlWithStartEndParams: String?
        get() = startEndUrl

    /** Share of sessions, in percent, whose player analytics are published. */
    val analyticsPublishPercent: Int?
        get() = publishPercent

    fun setUrlWithStartEndParams(url: String?) {
        startEndUrl = url
    }

    fun setAnalyticsPublishPercent(percent: Int?) {
        publishPercent = percent
    }

    fun addDRMConfiguration(licenseUrl: String, headers: Map<String, String>? = null) {
        drmLicenseUrl = licenseUrl
        drmProperties = headers?.toMutableMap()
    }
}
