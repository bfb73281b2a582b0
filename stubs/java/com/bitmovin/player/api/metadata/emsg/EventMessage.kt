// Stand-in for the video player SDK's public API (event message metadata): no real SDK behind it.
package com.bitmovin.player.api.metadata.emsg

import com.bitmovin.player.api.metadata.Metadata

class EventMessage(
    val schemeIdUri: String,
    val value: String,
    val durationMs: Long,
    val id: Long,
    val messageData: ByteArray,
) : Metadata.Entry
