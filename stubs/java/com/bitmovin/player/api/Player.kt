// Stand-in for the video player SDK's public API (the player): it decodes and renders nothing, keeps a source's state and time, and sends the events.
package com.bitmovin.player.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SeekPosition
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoAdaptationData
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.source.Manifest
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlin.concurrent.thread
import kotlin.reflect.KClass

/** Listeners by event type; events go out on the thread that causes them (the main looper for playback). */
internal class EventEmitter {
    private val listeners = mutableListOf<Pair<Class<*>, (Nothing) -> Unit>>()

    @Synchronized
    fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) {
        listeners += eventClass.java to action
    }

    @Synchronized
    fun off(action: (Nothing) -> Unit) {
        listeners.removeAll { it.second == action }
    }

    @Suppress("UNCHECKED_CAST")
    fun emit(event: Event) {
        val current = synchronized(this) { listeners.toList() }
        current.filter { it.first.isInstance(event) }.forEach { (it.second as (Event) -> Unit)(event) }
    }

    @Synchronized
    fun clear() = listeners.clear()
}

class LowLatencyApi internal constructor(private val player: Player) {
    /** Seconds behind the live edge. */
    val latency: Double get() = if (player.isLive) -player.timeShift else 0.0

    /** Setting it moves a live playhead to that distance behind the edge. */
    var targetLatency: Double = 0.0
        set(value) {
            // Here the playhead jumps to the target at once through timeShift; the SDK's
            // low-latency control instead approaches the target latency by changing the playback
            // speed.
            field = value
            player.timeShift(-value)
        }
}

class VrApi internal constructor() {
    var isStereo: Boolean = false
}

/**
 * Plays a source by its manifest alone: load reads the manifest through [PlayerConfig.networkConfig], and
 * time then runs on the main looper while playing. Relative time counts seconds from the start of a VOD
 * source, or from the start of a live source's window when it was loaded; the live edge moves on with the
 * clock whether playing or not.
 */
class Player(context: Context, val config: PlayerConfig, internal val analyticsConfig: AnalyticsPlayerConfig) {
    /**
     * In this stub Player is a class built by its constructor and sdkVersion is fixed text; in the
     * SDK, Player is an interface whose instances come from Player.create, and sdkVersion gives
     * the SDK's real version.
     */
    companion object {
        val sdkVersion: String = "stand-in"
    }

    internal val events = EventEmitter()
    private val main = Handler(Looper.getMainLooper())
    private val ticker = Runnable { tick() }

    var source: Source? = null
        private set
    private var manifest: Manifest? = null
    private var ready = false
    private var playing = false
    /** A play asked for while the source was still loading: it starts once the source is ready. */
    private var playWhenReady = false
    private var firstFrameRendered = false
    private var position = 0.0
    /** Where the last tick left the playhead: date ranges starting from here on are still to be sent. */
    private var metadataFrom = 0.0
    private var clock = 0L
    private var loadedAt = 0L
    private var loadedAtEpoch = 0.0
    private var speed = 1f
    private var volumeLevel = 100

    var isMuted: Boolean = config.playbackConfig.muted
        private set
    val isLive: Boolean get() = manifest?.isLive == true
    val isPlaying: Boolean get() = playing
    val isPaused: Boolean get() = source != null && !playing
    /**
     * Never true here, since nothing is buffered; the SDK's player reports a stall while playback
     * waits for data.
     */
    val isStalled: Boolean get() = false
    /**
     * There is no cast support in this stub; the SDK's player reports whether casting is available
     * and whether a cast session runs.
     */
    val isCastAvailable: Boolean get() = false
    val isCasting: Boolean get() = false

    /**
     * Everything up to the end or the live edge counts as buffered ahead, and the whole window
     * counts as behind, with no downloading; in the SDK these levels follow the data actually
     * fetched.
     */
    val buffer = BufferApi(
        config.bufferConfig.audioAndVideo.forwardDuration,
        ahead = { if (ready) (if (isLive) liveEdge() else duration) - currentTime else 0.0 },
        behind = { if (ready) currentTime - windowStart() else 0.0 },
    )
    val lowLatency = LowLatencyApi(this)
    val vr = VrApi()

    val duration: Double get() = if (isLive) Double.POSITIVE_INFINITY else manifest?.duration ?: 0.0
    val currentTime: Double get() = advance()
    val timeShift: Double get() = if (isLive) advance() - liveEdge() else 0.0
    val maxTimeShift: Double get() = if (isLive) -(manifest?.duration ?: 0.0) else 0.0
    /** Added to a live relative time it gives seconds since the epoch. */
    val playbackTimeOffsetToAbsoluteTime: Double get() = if (isLive) loadedAtEpoch - (manifest?.duration ?: 0.0) else 0.0
    /** Relative time is the stand-in's own time, so nothing is added. */
    val playbackTimeOffsetToRelativeTime: Double get() = 0.0
    val playbackSpeed: Float get() = speed
    val volume: Int get() = volumeLevel
    val currentVideoFrameRate: Float get() = if (playing) source?.selectedVideoQuality?.frameRate ?: 0f else 0f
    /** Nothing is rendered, so no frame is dropped. */
    val droppedVideoFrames: Int get() = 0
    val playbackVideoData: VideoQuality? get() = source?.selectedVideoQuality
    val playbackAudioData: AudioQuality? get() = source?.selectedAudioQuality

    fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) = events.on(eventClass, action)

    fun <E : Event> off(action: (E) -> Unit) = events.off(action)

    internal fun emit(event: Event) = events.emit(event)

    fun load(source: Source) {
        unload()
        this.source = source
        source.player = this
        emit(SourceEvent.Load())
        if (source.config.url.isBlank()) return fail(source, ErrorCode.SourceInvalid, "The source has no url")
        val network = config.networkConfig
        thread(name = "manifest") {
            val result = runCatching {
                Manifest.load(source.config, network) { download -> main.post { if (this.source === source) emit(download) } }
            }
            main.post {
                if (this.source !== source) return@post
                result.onSuccess { loaded(source, it) }
                    .onFailure { fail(source, ErrorCode.SourceManifestLoadFailed, "The manifest could not be loaded: ${it.message}") }
            }
        }
    }

    private fun fail(source: Source, code: ErrorCode, message: String) {
        source.player = null
        this.source = null
        playWhenReady = false
        emit(SourceEvent.Error(code, message))
    }

    private fun loaded(source: Source, manifest: Manifest) {
        this.manifest = manifest
        source.manifest = manifest
        loadedAt = SystemClock.elapsedRealtime()
        loadedAtEpoch = System.currentTimeMillis() / 1000.0
        clock = loadedAt
        emit(SourceEvent.Loaded())
        if (manifest.dateRanges.isNotEmpty()) {
            emit(SourceEvent.MetadataParsed(Metadata(manifest.dateRanges, 0.0), "DATERANGE"))
        }
        source.selectedAudioTrack = manifest.audioTracks.firstOrNull()
        manifest.audioQualities.maxByOrNull { it.bitrate }?.let { switchAudioQuality(source, it) }
        adaptVideoQuality(source)
        val options = source.config.options
        val offset = options.startOffset ?: 0.0
        position = when {
            options.startOffset == null && manifest.isLive -> liveEdge()
            options.startOffsetTimelineReference == TimelineReferencePoint.End -> (if (manifest.isLive) liveEdge() else duration) + offset
            else -> windowStart() + offset
        }.let { clamp(it) }
        metadataFrom = position
        ready = true
        emit(PlayerEvent.Ready())
        if (config.playbackConfig.autoplayEnabled || playWhenReady) play()
    }

    fun unload() {
        val current = source ?: return
        stop()
        current.player = null
        source = null
        manifest = null
        ready = false
        playWhenReady = false
        firstFrameRendered = false
        emit(SourceEvent.Unloaded())
    }

    /** Nothing is buffered ahead of playback, so there is nothing to start early. */
    fun preload() {}

    fun play() {
        playWhenReady = source != null && !ready
        if (!ready || playing) return
        if (!isLive && duration > 0 && position >= duration) position = 0.0
        playing = true
        clock = SystemClock.elapsedRealtime()
        emit(PlayerEvent.Play(position))
        emit(PlayerEvent.Playing())
        if (!firstFrameRendered) {
            firstFrameRendered = true
            emit(PlayerEvent.RenderFirstFrame())
        }
        main.postDelayed(ticker, interval())
    }

    fun pause() {
        playWhenReady = false
        if (!playing) return
        advance()
        stop()
        emit(PlayerEvent.Paused(position))
    }

    fun seek(time: Double) {
        val current = source ?: return
        if (!ready) return
        val from = advance()
        val to = clamp(time)
        emit(PlayerEvent.Seek(SeekPosition(current, from), SeekPosition(current, to)))
        position = to
        metadataFrom = to
        emit(PlayerEvent.Seeked())
    }

    fun timeShift(offset: Double) {
        if (!ready || !isLive) return
        val target = offset.coerceIn(maxTimeShift, 0.0)
        emit(PlayerEvent.TimeShift(timeShift, target))
        position = clamp(liveEdge() + target)
        metadataFrom = position
        emit(PlayerEvent.TimeShifted())
    }

    fun mute() {
        if (isMuted) return
        isMuted = true
        emit(PlayerEvent.Muted())
    }

    fun unmute() {
        if (!isMuted) return
        isMuted = false
        emit(PlayerEvent.Unmuted())
    }

    fun setVolume(volume: Int) {
        volumeLevel = volume.coerceIn(0, 100)
    }

    fun setPlaybackSpeed(speed: Float) {
        if (speed <= 0f) return
        advance()
        this.speed = speed
    }

    /** Caps the video qualities that adaptation may choose; 0 or less lifts the cap. */
    fun setMaxSelectableVideoBitrate(bitrate: Int) {
        config.adaptationConfig.maxSelectableVideoBitrate = if (bitrate > 0) bitrate else Int.MAX_VALUE
        source?.let { if (ready) adaptVideoQuality(it) }
    }

    fun destroy() {
        unload()
        emit(PlayerEvent.Destroy())
        events.clear()
    }

    private fun adaptVideoQuality(source: Source) {
        if (source.videoQualityPinned) return
        val qualities = source.availableVideoQualities
        // Picks the highest bitrate within the cap, or the lowest when none fits, with no
        // bandwidth estimate; the SDK's adaptation also weighs measured bandwidth and the buffer.
        val suggested = qualities.filter { it.bitrate <= config.adaptationConfig.maxSelectableVideoBitrate }.maxByOrNull { it.bitrate }
            ?: qualities.minByOrNull { it.bitrate } ?: return
        val chosen = config.adaptationConfig.videoAdaptation?.onVideoAdaptation(VideoAdaptationData(suggested.id))
        switchVideoQuality(source, qualities.firstOrNull { it.id == chosen } ?: suggested)
    }

    internal fun switchVideoQuality(source: Source, quality: VideoQuality) {
        val old = source.selectedVideoQuality
        if (old == quality) return
        source.selectedVideoQuality = quality
        emit(SourceEvent.VideoDownloadQualityChanged(old, quality))
        emit(PlayerEvent.VideoPlaybackQualityChanged(old, quality))
        if (quality.width > 0 && quality.height > 0 && (quality.width != old?.width || quality.height != old.height)) {
            emit(PlayerEvent.VideoSizeChanged(quality.width, quality.height, quality.width.toFloat() / quality.height))
        }
    }

    internal fun switchAudioQuality(source: Source, quality: AudioQuality) {
        val old = source.selectedAudioQuality
        if (old == quality) return
        source.selectedAudioQuality = quality
        emit(SourceEvent.AudioDownloadQualityChanged(old, quality))
        emit(PlayerEvent.AudioPlaybackQualityChanged(old, quality))
    }

    private fun tick() {
        if (!playing) return
        advance()
        manifest?.timedDateRanges?.filter { (start, _) -> start >= metadataFrom && start < position }?.forEach { (start, dateRange) ->
            emit(PlayerEvent.Metadata(Metadata(listOf(dateRange), start), "DATERANGE"))
        }
        metadataFrom = position
        if (!isLive && duration > 0 && position >= duration) {
            stop()
            emit(PlayerEvent.TimeChanged(position))
            emit(PlayerEvent.PlaybackFinished())
            return
        }
        emit(PlayerEvent.TimeChanged(position))
        main.postDelayed(ticker, interval())
    }

    private fun stop() {
        playing = false
        main.removeCallbacks(ticker)
    }

    /** Moves the playhead on by the time played since the last call, and returns it. */
    private fun advance(): Double {
        val now = SystemClock.elapsedRealtime()
        // The playhead follows the elapsed clock times the speed, not decoded media, so playback
        // here never waits on data as it can in the SDK.
        if (playing) position = clamp(position + (now - clock) / 1000.0 * speed)
        clock = now
        return position
    }

    private fun liveEdge(): Double = (manifest?.duration ?: 0.0) + (SystemClock.elapsedRealtime() - loadedAt) / 1000.0

    private fun windowStart(): Double = if (isLive) liveEdge() - (manifest?.duration ?: 0.0) else 0.0

    private fun clamp(time: Double): Double = when {
        isLive -> time.coerceIn(windowStart(), liveEdge())
        duration > 0 -> time.coerceIn(0.0, duration)
        else -> time.coerceAtLeast(0.0)
    }

    private fun interval(): Long = (config.tweaksConfig.timeChangedInterval * 1000).toLong().coerceAtLeast(10L)
}
