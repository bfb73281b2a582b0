package com.mirovio.mkplayer.model

/**
 * Timed metadata found in the stream: the converted [entries] of one kind (event messages, date
 * ranges, ID3 frames or SCTE messages) and the playback time, in seconds, they belong to.
 */
data class MKMetadata(val entries: List<Any?>, val startTime: Double)
