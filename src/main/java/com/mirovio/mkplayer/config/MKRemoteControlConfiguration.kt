package com.mirovio.mkplayer.config

/**
 * Cast settings handed to the player's remote control configuration.
 */
class MKRemoteControlConfiguration {
    var isCastEnabled: Boolean = true
    var customReceiverConfig: Map<String, String> = emptyMap()
    var sendDrmLicenseRequestsWithCredentials: Boolean = false
    var sendManifestRequestsWithCredentials: Boolean = false
    var sendSegmentRequestsWithCredentials: Boolean = false
    var receiverStylesheetUrl: String? = null
}
