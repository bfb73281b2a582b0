// Stand-in for the video player SDK's public API (HLS date range metadata): no real SDK behind it.
package com.bitmovin.player.api.metadata.daterange

import com.bitmovin.player.api.metadata.Metadata

class DateRangeMetadata(
    val id: String,
    val classLabel: String?,
    val startDate: Double,
    val duration: Double?,
    val plannedDuration: Double?,
    val endOnNext: Boolean,
    val clientAttributes: Map<String, String>,
) : Metadata.Entry
