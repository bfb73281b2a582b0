// Stand-in for the video player SDK's public API (analytics configuration types): no real SDK behind it.
package com.bitmovin.analytics.api

class AnalyticsConfig(val licenseKey: String)

class DefaultMetadata(val customUserId: String? = null)

/**
 * Every parameter is required in this stub, while the SDK's SourceMetadata gives each one a
 * default.
 */
class SourceMetadata(
    val title: String?,
    val videoId: String?,
    val cdnProvider: String?,
    val path: String?,
    val isLive: Boolean?,
    val customData: CustomData,
)

data class CustomData(
    val customData1: String? = null,
    val customData2: String? = null,
    val customData3: String? = null,
    val customData4: String? = null,
    val customData5: String? = null,
    val customData6: String? = null,
    val customData7: String? = null,
    val customData8: String? = null,
    val customData9: String? = null,
    val customData10: String? = null,
    val customData11: String? = null,
    val customData12: String? = null,
    val customData13: String? = null,
    val customData14: String? = null,
    val customData15: String? = null,
    val customData16: String? = null,
    val customData17: String? = null,
    val customData18: String? = null,
    val customData19: String? = null,
    val customData20: String? = null,
    val customData21: String? = null,
    val customData22: String? = null,
    val customData23: String? = null,
    val customData24: String? = null,
    val customData25: String? = null,
    val customData26: String? = null,
    val customData27: String? = null,
    val customData28: String? = null,
    val customData29: String? = null,
    val customData30: String? = null,
    val experimentName: String? = null,
)
