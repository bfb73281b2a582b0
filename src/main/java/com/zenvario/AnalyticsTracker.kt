package com.zenvario

import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.ui.ScalingMode
import com.mirovio.mkplayer.MKPlayerEvents
import com.mirovio.mkplayer.config.quality.AudioQuality
import com.mirovio.mkplayer.config.quality.VideoQuality
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.data.MKPDownloadFinishedEvent
import com.mirovio.mkplayer.model.ad.MKAdBreakMarker
import com.mirovio.mkplayer.ui.MKPScalingMode

/**
 * Follows the state of the player behind one PlayerView and hands each of its events on to
 * [listener], with the SDK's qualities and tracks converted to the wrapper's types. Ad breaks that
 * the stream announces in its date-range metadata are followed by [zenvaRioParser], whose progress
 * goes to [adEventListener].
 */
class AnalyticsTracker(
    val adEventListener: MKPlayerEvents.OnAdQuartileViewedPlayerListener,
    val listener: MKPlayerEvents,
) {
    /** In the order a source goes through them; listeners compare states by that order. */
    enum class PlayerState { IDLE, LOAD, LOADED, READY, PLAY }

    /** Live position in seconds since the epoch, and the offset that turns relative time into it. */
    class PlaybackState(var absoluteTime: Double = 0.0, var timeOffset: Double = 0.0)

    var state = PlayerState.IDLE

    /** Sources loaded since the tracker was made; only the first load is reported. */
    var sourceLoadCount = 0
    var loadStage = 0

    /** Cleared by every seek and time shift past READY. */
    var pendingSeek: Double? = null
    /** Set by a seek or time shift; the next time change places the playhead among the ad breaks again. */
    var seekPending = false
    /** Index in [adBreaks] of the break the playhead is in, -1 when not known. */
    var seekOffset = -1

    var playbackState: PlaybackState? = null
    var zenvaRioParser: ZenvaRioParser? = ZenvaRioParser(this)

    val adBreaks: List<ZenvaRioParser.AdBreak>? get() = zenvaRioParser?.adBreaks
    val adMarkerData: MutableList<MKAdBreakMarker>
        get() = adBreaks.orEmpty().mapTo(ArrayList()) { MKAdBreakMarker(it.start, it.id) }

    fun hasAdBreaks(adBreaks: List<ZenvaRioParser.AdBreak>) = adBreaks.isNotEmpty()

    /** Registers the tracker's listeners on the view's player. */
    fun attachView(view: PlayerView) {
        playbackState = PlaybackState()
        val player = view.player ?: return
        player.on(PlayerEvent.Error::class, PlayerErrorForwarder(this))
        player.on(SourceEvent.Error::class, SourceErrorForwarder(this))
        player.on(SourceEvent.Warning::class, WarningForwarder(this))
        player.on(SourceEvent.Load::class, SourceLoadForwarder(this))
        player.on(SourceEvent.Loaded::class, SourceLoadedForwarder(this))
        player.on(SourceEvent.Unloaded::class, SourceUnloadedForwarder(this))
        player.on(SourceEvent.DownloadFinished::class, DownloadFinishedForwarder(this))
        player.on(SourceEvent.MetadataParsed::class, MetadataParsedListener(this))
        player.on(SourceEvent.AudioQualityChanged::class, AudioQualityChangedForwarder(this))
        player.on(SourceEvent.AudioDownloadQualityChanged::class, AudioDownloadQualityForwarder(this))
        player.on(SourceEvent.VideoQualityChanged::class, VideoQualityChangedForwarder(this))
        player.on(SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityForwarder(this))
        player.on(SourceEvent.AudioTrackChanged::class, AudioTrackListener(this))
        player.on(SourceEvent.SubtitleTrackChanged::class, SubtitleChangedForwarder(this))
        player.on(PlayerEvent.Ready::class, ReadyForwarder(this))
        player.on(PlayerEvent.Play::class, PlayListener(this))
        player.on(PlayerEvent.Playing::class, PlayingForwarder(this))
        player.on(PlayerEvent.Paused::class, PausedForwarder(this))
        player.on(PlayerEvent.TimeChanged::class, TimeChangedListener(this))
        player.on(PlayerEvent.TimeChanged::class, ::onTimeChangedForAd)
        player.on(PlayerEvent.Seek::class, ::onSeekListen)
        player.on(PlayerEvent.Seeked::class, SeekedForwarder(this))
        player.on(PlayerEvent.TimeShift::class, TimeShiftForwarder(this))
        player.on(PlayerEvent.TimeShifted::class, TimeShiftedListener(this))
        player.on(PlayerEvent.PlaybackFinished::class, PlaybackFinishedForwarder(this))
        player.on(PlayerEvent.StallStarted::class, StallStartedForwarder(this))
        player.on(PlayerEvent.StallEnded::class, StallEndedListener(this))
        player.on(PlayerEvent.Muted::class, MutedForwarder(this))
        player.on(PlayerEvent.Unmuted::class, UnmutedForwarder(this))
        player.on(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameForwarder(this))
        player.on(PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesListener(this))
        player.on(PlayerEvent.VideoSizeChanged::class, VideoSizeChangedForwarder(this))
        player.on(PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityListener(this))
        player.on(PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityForwarder(this))
        player.on(PlayerEvent.ScalingModeChanged::class, ScalingModeListener(this))
        player.on(PlayerEvent.Metadata::class, MetadataListener(this))
        player.on(PlayerEvent.CastAvailable::class, CastAvailableListener(this))
        player.on(PlayerEvent.CastWaitingForDevice::class, CastWaitingListener(this))
        player.on(PlayerEvent.CastStart::class, CastStartListener(this))
        player.on(PlayerEvent.CastStarted::class, CastStartedListener(this))
        player.on(PlayerEvent.CastStopped::class, CastStoppedListener(this))
        player.on(PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedListener(this))
        player.on(PlayerEvent.Destroy::class, DestroyListener(this))
    }

    fun updatePlaybackTimeOffset(offset: Double?) {
        playbackState?.timeOffset = offset ?: 0.0
    }

    /** A source that fails before it has loaded is also reported to [adEventListener], which may try another CDN. */
    fun onErrorListen(event: ErrorEvent) {
        listener.error(event.code.value, event.message)
        if (event is SourceEvent.Error && state <= PlayerState.LOAD) {
            adEventListener.onSourceLoadError(true)
        }
    }

    fun onMKPDownloadFinishedListen(event: SourceEvent.DownloadFinished) {
        val type = when (event.downloadType) {
            HttpRequestType.ManifestHlsMaster -> MKPDownloadFinishedEvent.HttpRequestType.MANIFEST_HLS_MASTER
            HttpRequestType.ManifestHlsVariant -> MKPDownloadFinishedEvent.HttpRequestType.MANIFEST_HLS_VARIANT
            HttpRequestType.ManifestDash -> MKPDownloadFinishedEvent.HttpRequestType.MANIFEST_DASH
        }
        listener.downloadFinished(
            type, event.httpStatus, event.url, event.contentType, event.downloadTime, event.size, event.isSuccess
        )
    }

    fun onSeekListen(event: PlayerEvent.Seek) = SeekListener(this).invoke(event)

    /** Drives the ad break the playhead is in; after a seek the break is looked up again. */
    fun onTimeChangedForAd(event: PlayerEvent.TimeChanged) {
        val parser = zenvaRioParser ?: return
        if (seekPending) {
            seekPending = false
            seekOffset = parser.indexAt(event.time)
            parser.skipTo(seekOffset, event.time)
        }
        parser.timeChanged(event.time)
    }

    fun handleTimeChangedForAd(event: PlayerEvent.TimeChanged) = onTimeChangedForAd(event)

    companion object {
        @JvmStatic
        fun handleSourceUnloaded(tracker: AnalyticsTracker) {
            tracker.state = PlayerState.IDLE
            tracker.pendingSeek = null
            tracker.seekPending = false
            tracker.seekOffset = -1
            tracker.zenvaRioParser?.clear()
            tracker.listener.sourceUnloaded()
        }

        @JvmStatic
        fun handleScalingModeChanged(tracker: AnalyticsTracker, event: PlayerEvent.ScalingModeChanged) {
            tracker.listener.scalingModeChanged(convertScalingMode(event.from), convertScalingMode(event.to))
        }

        private fun convertScalingMode(mode: ScalingMode) = when (mode) {
            ScalingMode.Fit -> MKPScalingMode.FIT
            ScalingMode.Stretch -> MKPScalingMode.STRETCH
            ScalingMode.Zoom -> MKPScalingMode.ZOOM
        }

        /** An SDK audio or video quality as the wrapper's AudioQuality or VideoQuality; anything else gives null. */
        @JvmStatic
        fun convertQuality(quality: Any?): Any? = when (quality) {
            is com.bitmovin.player.api.media.audio.quality.AudioQuality -> AudioQuality().apply {
                bitrate = quality.bitrate
                label = quality.label
                qualityId = quality.id
                codec = quality.codec
            }
            is com.bitmovin.player.api.media.video.quality.VideoQuality ->
                VideoQuality(quality.width, quality.height, quality.frameRate).apply {
                    bitrate = quality.bitrate
                    label = quality.label
                    qualityId = quality.id
                    codec = quality.codec
                }
            else -> null
        }

        /** An SDK audio or subtitle track as the wrapper's AudioTrack or Subtitles; anything else gives null. */
        @JvmStatic
        fun convertTrack(track: Any?): Any? = when (track) {
            is com.bitmovin.player.api.media.audio.AudioTrack -> AudioTrack().apply {
                id = track.id
                label = track.label
                language = track.language
            }
            is com.bitmovin.player.api.media.subtitle.SubtitleTrack -> Subtitles().apply {
                id = track.id
                label = track.label
                language = track.language
            }
            else -> null
        }
    }
}
