// Stand-in for the video player SDK's public API (cast configuration): no real SDK behind it.
package com.bitmovin.player.api.casting

import com.bitmovin.player.api.source.SourceConfig

enum class GoogleCastMediaType { Generic }

class GoogleCastMediaInfoConfig(val mediaType: GoogleCastMediaType)

interface ConfigureMediaInfoCallback {
    fun onConfigure(sourceConfig: SourceConfig): GoogleCastMediaInfoConfig
}

class RemoteControlConfig {
    var castEnabled: Boolean = false
    var customReceiverConfig: Map<String, String> = emptyMap()
    var sendDrmLicenseRequestsWithCredentials: Boolean = false
    var sendManifestRequestsWithCredentials: Boolean = false
    var sendSegmentRequestsWithCredentials: Boolean = false
    var onConfigureMediaInfo: ConfigureMediaInfoCallback? = null
    var receiverStylesheetUrl: String? = null
}
