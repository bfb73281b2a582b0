/*
 * Holds one date range entry: id, optional class, start, durations, end-on-next flag and client
 * attributes.
 */
package com.mirovio.mkplayer.api.metadata

class MKPDaterangeMetadata(
    val id: String,
    val classLabel: String?,
    val startDate: Double,
    val duration: Double?,
    val plannedDuration: Double?,
    val endOnNext: Boolean,
    val clientAttributes: Map<String, String>
)
