package com.mirovio.mkplayer.analytics

/**
 * A snapshot of the playback metrics of the current session (MKPlayer.getPlayerMetrics). Times
 * are in seconds, bitrates in bits per second, sizes in bytes.
 */
data class MKPlayerAnalyticsData(
    val beaconIntervalSeconds: Long,
    val droppedFrames: Int,
    val stallCount: Int,
    val audioTrackLabel: String,
    val audioLanguage: String,
    val manifestUrl: String,
    val videoBitrate: Int?,
    val videoWidth: Int,
    val videoHeight: Int,
    val audioBitrate: Int?,
    val segmentDuration: String,
    val vsppSessionId: String,
    val subtitleSelected: Boolean,
    val subtitleTrack: String,
    val downloadMediaType: String,
    val audioBitrates: List<Int?>?,
    val videoBitrates: List<Int?>?,
    val resolutions: List<Int>?,
    val audioTrackLanguages: List<String>?,
    val trackNames: List<String>?,
    val drmType: String,
    val totalDownload: Long,
    val downloadTime: Double,
    val playTime: Double,
    val eventData: Map<String, Double>?
)
