// Stand-in for the video player SDK's public API (player and source events): no real SDK behind it.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.WarningCode
import com.bitmovin.player.api.deficiency.WarningEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.source.Source

interface Event {
    val timestamp: Long
}

class SeekPosition(val source: Source, val time: Double)

/**
 * Only part of the SDK's player events are declared in this stub.
 */
sealed class PlayerEvent : Event {
    override val timestamp: Long = System.currentTimeMillis()

    class Error(override val code: ErrorCode, override val message: String) : PlayerEvent(), ErrorEvent
    class Ready : PlayerEvent()
    class Play(val time: Double) : PlayerEvent()
    class Playing : PlayerEvent()
    class Paused(val time: Double) : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class Seek(val from: SeekPosition, val to: SeekPosition) : PlayerEvent()
    class Seeked : PlayerEvent()
    class TimeShift(val position: Double, val target: Double) : PlayerEvent()
    class TimeShifted : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class Muted : PlayerEvent()
    class Unmuted : PlayerEvent()
    class Destroy : PlayerEvent()
    class StallStarted : PlayerEvent()
    class StallEnded : PlayerEvent()
    class RenderFirstFrame : PlayerEvent()
    class ScalingModeChanged(val from: ScalingMode, val to: ScalingMode) : PlayerEvent()
    class PictureInPictureEnter : PlayerEvent()
    class PictureInPictureExit : PlayerEvent()
    class CastAvailable : PlayerEvent()
    class CastStart : PlayerEvent()
    class CastStarted(val deviceName: String?) : PlayerEvent()
    class CastStopped : PlayerEvent()
    class CastTimeUpdated : PlayerEvent()
    class CastWaitingForDevice : PlayerEvent()
    class DroppedVideoFrames(val droppedFrames: Int, val elapsedTime: Double) : PlayerEvent()
    class Metadata(val metadata: com.bitmovin.player.api.metadata.Metadata, val type: String) : PlayerEvent()
    class VideoSizeChanged(val width: Int, val height: Int, val aspectRatio: Float) : PlayerEvent()
    class AudioPlaybackQualityChanged(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality) : PlayerEvent()
    class VideoPlaybackQualityChanged(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality) : PlayerEvent()
}

/**
 * Only part of the SDK's source events are declared in this stub.
 */
sealed class SourceEvent : Event {
    override val timestamp: Long = System.currentTimeMillis()

    class Error(override val code: ErrorCode, override val message: String) : SourceEvent(), ErrorEvent
    class Warning(override val code: WarningCode, override val message: String) : SourceEvent(), WarningEvent
    class Load : SourceEvent()
    class Loaded : SourceEvent()
    class Unloaded : SourceEvent()
    /** One finished download; size in bytes, downloadTime in seconds. */
    class DownloadFinished(
        val downloadType: HttpRequestType,
        val httpStatus: Int,
        val url: String,
        val contentType: String?,
        val downloadTime: Double,
        val size: Long,
        val isSuccess: Boolean,
    ) : SourceEvent()
    class AudioQualityChanged(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality) : SourceEvent()
    class AudioDownloadQualityChanged(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality) : SourceEvent()
    class VideoQualityChanged(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality) : SourceEvent()
    class VideoDownloadQualityChanged(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality) : SourceEvent()
    class AudioTrackChanged(val oldAudioTrack: AudioTrack?, val newAudioTrack: AudioTrack) : SourceEvent()
    class SubtitleTrackChanged(val oldSubtitleTrack: SubtitleTrack?, val newSubtitleTrack: SubtitleTrack?) : SourceEvent()
    class MetadataParsed(val metadata: com.bitmovin.player.api.metadata.Metadata, val type: String) : SourceEvent()
}
