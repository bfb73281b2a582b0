// Stand-in for the video player SDK's public API (sources and their configuration): no real SDK behind it.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsSourceConfig
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.deficiency.WarningCode
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

enum class SourceType { Hls, Dash, Progressive }

enum class TimelineReferencePoint { Start, End }

class SourceOptions(val startOffset: Double?, val startOffsetTimelineReference: TimelineReferencePoint?)

open class SourceConfig(val url: String, val type: SourceType, val thumbnailTrack: ThumbnailTrack? = null) {
    var title: String? = null
    var posterSource: String? = null
    var metadata: Map<String, String>? = null
    var options: SourceOptions = SourceOptions(null, null)
    var drmConfig: WidevineConfig? = null

    companion object {
        fun fromUrl(url: String): SourceConfig {
            val path = url.substringBefore('?').lowercase()
            val type = when {
                path.endsWith(".mpd") -> SourceType.Dash
                path.endsWith(".m3u8") -> SourceType.Hls
                else -> SourceType.Progressive
            }
            return SourceConfig(url, type)
        }
    }
}

/**
 * A source as the player reads it from its manifest: its tracks and qualities, and which of them are
 * selected. Changing a selection sends the matching events through the player that has it loaded.
 */
class Source(val config: SourceConfig, internal val analyticsSourceConfig: AnalyticsSourceConfig? = null) {
    internal var analytics: SourceAnalyticsApi? = null
    internal var player: Player? = null
    internal var manifest: Manifest? = null
    /** Set when a caller picks a video quality; adaptation then leaves it alone. */
    internal var videoQualityPinned = false

    val availableVideoQualities: List<VideoQuality> get() = manifest?.videoQualities.orEmpty()
    val availableAudioQualities: List<AudioQuality> get() = manifest?.audioQualities.orEmpty()
    val availableAudioTracks: List<AudioTrack> get() = manifest?.audioTracks.orEmpty()
    val availableSubtitleTracks: List<SubtitleTrack> get() = manifest?.subtitleTracks.orEmpty()

    var selectedVideoQuality: VideoQuality? = null
        internal set
    var selectedAudioQuality: AudioQuality? = null
        internal set
    var selectedAudioTrack: AudioTrack? = null
        internal set
    var selectedSubtitleTrack: SubtitleTrack? = null
        internal set

    fun getThumbnail(time: Double): Thumbnail? = manifest?.thumbnails?.at(time)

    fun setVideoQuality(qualityId: String) {
        val quality = availableVideoQualities.firstOrNull { it.id == qualityId } ?: return warn("video quality", qualityId)
        videoQualityPinned = true
        player?.emit(SourceEvent.VideoQualityChanged(selectedVideoQuality, quality))
        player?.switchVideoQuality(this, quality)
    }

    fun setAudioQuality(qualityId: String) {
        val quality = availableAudioQualities.firstOrNull { it.id == qualityId } ?: return warn("audio quality", qualityId)
        player?.emit(SourceEvent.AudioQualityChanged(selectedAudioQuality, quality))
        player?.switchAudioQuality(this, quality)
    }

    fun setAudioTrack(trackId: String) {
        val track = availableAudioTracks.firstOrNull { it.id == trackId } ?: return warn("audio track", trackId)
        val old = selectedAudioTrack
        if (old == track) return
        selectedAudioTrack = track
        player?.emit(SourceEvent.AudioTrackChanged(old, track))
    }

    fun setSubtitleTrack(trackId: String?) {
        val track = trackId?.let { id -> availableSubtitleTracks.firstOrNull { it.id == id } ?: return warn("subtitle track", id) }
        val old = selectedSubtitleTrack
        if (old == track) return
        selectedSubtitleTrack = track
        player?.emit(SourceEvent.SubtitleTrackChanged(old, track))
    }

    private fun warn(what: String, id: String) {
        player?.emit(SourceEvent.Warning(WarningCode.TrackNotFound, "No $what with id $id"))
    }
}
