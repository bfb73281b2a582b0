// Stand-in for the video player SDK's public API (DRM configuration): no real SDK behind it.
package com.bitmovin.player.api.drm

class WidevineConfig(val licenseUrl: String?) {
    var httpHeaders: Map<String, String>? = null
}
