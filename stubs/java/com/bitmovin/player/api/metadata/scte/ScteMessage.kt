// Stand-in for the video player SDK's public API (SCTE metadata): no real SDK behind it.
package com.bitmovin.player.api.metadata.scte

import com.bitmovin.player.api.metadata.Metadata

class ScteMessage(val key: String, val value: String?) : Metadata.Entry
