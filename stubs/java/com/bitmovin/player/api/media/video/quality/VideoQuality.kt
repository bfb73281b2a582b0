// Stand-in for the video player SDK's public API (video qualities and the adaptation callback): no real SDK behind it.
package com.bitmovin.player.api.media.video.quality

class VideoQuality(
    val id: String,
    val label: String,
    val bitrate: Int,
    val codec: String?,
    val frameRate: Float,
    val width: Int,
    val height: Int,
)

class VideoAdaptationData(val suggested: String?)

fun interface VideoAdaptation {
    fun onVideoAdaptation(data: VideoAdaptationData): String?
}
