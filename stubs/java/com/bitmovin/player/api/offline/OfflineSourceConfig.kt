// Stand-in for the video player SDK's public API (a downloaded source's configuration): no real SDK behind it.
package com.bitmovin.player.api.offline

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType

class OfflineSourceConfig(url: String, type: SourceType) : SourceConfig(url, type)
