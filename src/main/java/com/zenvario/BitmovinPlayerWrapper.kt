/*
 * Wraps the player SDK behind the BasePlayer interface. Construction builds a PlayerView, with or
 * without an analytics-enabled Player depending on the configuration. It then installs a manifest
 * preprocessor and an HTTP request config in the player's network config, attaches the
 * AnalyticsTracker to the view and registers time and source-loaded listeners. Manifest
 * preprocessor callbacks fill shared fields (program start time, segment duration, session id,
 * audio codecs, preroll flag) that getters and the load code read later. Loads, reloads and
 * unloads are posted to the main looper, so they run after the caller returns. Activity lifecycle
 * calls should be forwarded in order, because resume and pause add and remove the
 * picture-in-picture listeners.
 */
package com.zenvario

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.CaptioningManager
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.CaptionStyle
import com.bitmovin.player.PlayerView
import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.api.analytics.AnalyticsSourceConfig
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.ui.FullscreenHandler
import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.ui.DefaultPictureInPictureHandler
import com.mirovio.mkplayer.BasePlayer
import com.mirovio.mkplayer.MKPlayerEvents
import com.mirovio.mkplayer.MKRemoteCaller
import com.mirovio.mkplayer.OnProgramDateTimeParsedListener
import com.mirovio.mkplayer.config.MKPAnalyticsConfiguration
import com.mirovio.mkplayer.config.MKPlayerConfiguration
import com.mirovio.mkplayer.config.media.MKTimelineReferencePoint
import com.mirovio.mkplayer.config.media.MediaSourceItem
import com.mirovio.mkplayer.config.quality.AudioQuality
import com.mirovio.mkplayer.config.quality.VideoQuality
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.MKPFullscreenHandler
import com.mirovio.mkplayer.model.MKMediaType
import com.mirovio.mkplayer.model.buffer.MKBufferType
import com.mirovio.mkplayer.model.buffer.MKPBufferLevel
import com.mirovio.mkplayer.thumbnail.MKThumbnail
import com.mirovio.mkplayer.ui.MKPScalingMode
import kotlin.concurrent.thread

/**
 * Adapts one player and its PlayerView to BasePlayer. The three branches of init decide whether
 * the player carries analytics, and whether per-source analytics metadata exists for later loads.
 */
@Suppress("INACCESSIBLE_TYPE")
internal class BitmovinPlayerWrapper(
    adListener: MKPlayerEvents.OnAdQuartileViewedPlayerListener,
    private val playerConfiguration: MKPlayerConfiguration?,
    private val playerListener: PlayerEventDispatcher,
    private val context: Context,
    configuration: MKPAnalyticsConfiguration?,
    autoplayEnabled: Boolean?,
) : BasePlayer {

    /**
     * Codec strings from the master manifest, filled by the preprocessor callback;
     * getAvailableAudioTracks indexes this list by the numeric track id.
     */
    private var audioCodecs: List<String>? = null

    /**
     * The config of the most recent load or reload, kept so the preroll callback can still change
     * its start options after the load has been issued.
     */
    private var sourceConfig: SourceConfig? = null
    /**
     * Set only by the variant-manifest callback when a preroll ad is detected; exposed through
     * isPrerolladPresent.
     */
    private var prerollPresent = false
    /**
     * Set to true when a source declared as "dash" is loaded, and nothing in this class sets it
     * back to false. getThumbnail uses it to choose between the player's thumbnails and
     * ThumbnailParser.
     */
    private var dashSource = false
    private val logTag: String = "MKBitmovinPlayer"
    /**
     * False while picture-in-picture is active, so activityPaused skips pausing the view;
     * activityPaused sets it back to true afterwards.
     */
    private var playerVisible = true
    private val playerView: PlayerView
    /**
     * Taken from playerView after the view is built, so it is whatever player the view holds;
     * null-safe calls throughout handle a view without a player.
     */
    private val player: Player?

    private var pictureInPictureHandler: DefaultPictureInPictureHandler? = null

    /**
     * Program start time reported by the manifest preprocessor; stays 0 until a manifest supplies
     * one, and a null report also resets it to 0.
     */
    private var programStartTime: Long = 0

    /**
     * Exists only when analytics publishing was enabled at construction and an analytics license
     * config was built. Its presence decides whether loads attach AnalyticsSourceConfig.Enabled
     * and whether custom data can be sent.
     */
    private var analyticsMetadata: CustomDataSender? = null

    private var analyticsConfig: AnalyticsConfig? = null

    /**
     * Constant true, so setupNetworkConfig always installs the preprocessor and request config.
     */
    private val networkConfigEnabled: Boolean = true
    /**
     * Kept after setup so setCustomHTTPHeaders can replace the headers of the config object
     * already installed on the player.
     */
    private var networkRequestConfig: NetworkRequestConfig? = null

    /**
     * Empty until the preprocessor parses a segment duration from a manifest.
     */
    private var segmentDuration: String = ""
    private var vsppSessionId: String = ""

    /**
     * Bound to the main looper; load, reload and unload post their work here so the player is
     * touched on the UI thread whatever thread the caller uses.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Outside handler that receives fullscreen requests forwarded by fullscreenAdapter; null means
     * requests are dropped.
     */
    private var fullscreenHandler: MKPFullscreenHandler? = null

    /**
     * Bridges the view's fullscreen callbacks to the MKPFullscreenHandler. It reports isFullscreen
     * as false and ignores lifecycle calls, leaving the real state to the outside handler.
     */
    private val fullscreenAdapter = object : FullscreenHandler {
        override fun onFullscreenExitRequested() {
            fullscreenHandler?.onFullscreenExitRequested()
        }

        override fun onFullscreenRequested() {
            fullscreenHandler?.onFullscreenRequested()
        }

        override fun isFullscreen(): Boolean {
            return false
        }

        override fun onDestroy() {}

        override fun onPause() {}

        override fun onResume() {}
    }

    @Suppress("INACCESSIBLE_TYPE")
    private var subtitleView: SubtitleView? = null

    /**
     * Built from playerConfiguration only when that is non-null; supplies the player config and
     * view configuration for the non-UI branches.
     */
    private var playerConfigHolder: PlayerConfigHolder? = null

    /**
     * Receives player events through forwarders attached to the view in init, and reports ad
     * quartiles and errors to the two listeners.
     */
    private val analyticsTracker = AnalyticsTracker(adListener, playerListener)

    /**
     * The order matters: the config holder must exist before the player is built, and the license
     * key must be read before AnalyticsPlayerConfig.Enabled uses analyticsConfig. The player field
     * is read only after playerView exists, and the network config and listeners need that player.
     */
    init {

        if (this.playerConfiguration != null) {
            this.playerConfigHolder = PlayerConfigHolder(playerConfiguration)
        }

        // With UI enabled the view is created without an explicit player, and the player comes
        // from the view itself.
        if (playerConfiguration != null && playerConfiguration.isUiEnabled) {
            playerView = PlayerView(context)
        } else {
            // Analytics branch: fills analyticsConfig from the app manifest first, then builds a
            // player whose default metadata carries the configured user id.
            if (playerConfiguration?.isPlayerAnalyticsEnabled!! && playerConfiguration?.publishBitmovinAnalytics == true) {
                getLicenseKey()
                val bitmovinPlayer = playerConfigHolder?.playerConfig?.let {
                    Player(
                        context,
                        it,
                        AnalyticsPlayerConfig.Enabled(
                            analyticsConfig!!,
                            DefaultMetadata(customUserId = configuration?.userId)
                        )
                    )
                }
                playerView =
                    PlayerView(context, bitmovinPlayer, playerConfigHolder?.playerViewConfiguration!!)
                // Per-source analytics metadata is prepared only in this branch, so only players
                // built here load sources with analytics source config.
                configuration?.let {
                    setAnalyticsMetadata(
                        it, autoplayEnabled
                    )
                }
            } else {
                // Analytics off: the player is built from the same holder config with analytics
                // disabled, and analyticsMetadata stays null.
                val bitmovinPlayer = playerConfigHolder?.playerConfig?.let {
                    Player(
                        context,
                        it,
                        AnalyticsPlayerConfig.Disabled
                    )
                }
                playerView =
                    PlayerView(context, bitmovinPlayer, playerConfigHolder?.playerViewConfiguration!!)
            }
        }

        // Fills the parent container in both directions.
        playerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // From here on every player call goes through this reference, so it must be set before the
        // network config and listeners below.
        player = playerView.player
        setupNetworkConfig()
        analyticsTracker.attachView(playerView)
        registerPlayerListeners()
    }

    // Keeps the tracker's absolute live position up to date, including the time-shift offset
    private fun onTimeChangedListener(event: PlayerEvent.TimeChanged) {
        if (player?.isLive == true) {
            getCurrentTime()?.let {
                // The offset is maxTimeShift minus timeShift. Example: currentTime 1000,
                // maxTimeShift -60, timeShift -20 gives an offset of -40 and an absolute time of
                // 960. When maxTimeShift is null the offset is 0.0.
                val timeShiftOffset = timeShift()?.let { shift -> maxTimeShift()?.minus(shift) } ?: 0.0
                analyticsTracker.playbackState?.absoluteTime = it + timeShiftOffset
            }
        }
    }

    /**
     * Registered only while picture-in-picture is enabled and between activityResumed and
     * activityPaused.
     */
    private fun onPipEnter(event: PlayerEvent.PictureInPictureEnter) {
        playerVisible = false
    }

    private fun onPipExit(event: PlayerEvent.PictureInPictureExit) {
        playerVisible = true
    }

    /**
     * Installs a NetworkConfig whose preprocessor sees manifest responses. Its callbacks write the
     * shared fields this class reads later, and the request config carries custom headers.
     */
    private fun setupNetworkConfig() {

        if (networkConfigEnabled) {
            val PlaylistParser = ManifestPreprocessor(object : OnProgramDateTimeParsedListener {

                // A missing program date time resets the start time to 0 rather than keeping the
                // previous value.
                override fun onProgramDateTimeParsed(time: Long?) {
                    programStartTime = time ?: 0
                }

                override fun onSegmentDurationParsed(duration: String) {
                    segmentDuration = duration
                }

                // Besides storing the id, it puts the id into the analytics label and into
                // customData1 of the loaded source. That happens only when analytics metadata
                // exists and a source is already loaded; otherwise only the field changes.
                override fun onVsppSessionIdParsed(sessionId: String) {
                    vsppSessionId = sessionId
                    if (analyticsMetadata != null) {
                        val currentPlayer = player!!
                        analyticsMetadata!!.label = sessionId
                        currentPlayer.source?.let {
                            SourceAnalyticsApi.from(it)?.let { api ->
                                api.customData = api.customData.copy(customData1 = sessionId)
                            }
                        }
                    }
                }

                // A detected preroll forces the current source config to start at offset 0 from
                // the timeline start, replacing any offset set by loadSource.
                override fun onVariantManifestParsed(hasPrerollAd: Boolean) {
                    if (hasPrerollAd) {
                        Log.d(logTag, "Pre-roll ad is present")
                        sourceConfig?.options = SourceOptions(0.0, TimelineReferencePoint.Start)
                        prerollPresent = true
                    }
                }

                override fun onAudioCodecsParsed(codecs: List<String>) {
                    audioCodecs = codecs
                }

                // When image-playlist support is enabled, the master manifest is parsed on a new
                // background thread so the network callback is not held up. getThumbnail later
                // reads the results for non-DASH sources.
                override fun onMasterManifestResponse(responseBody: String) {
                    if (playerConfiguration?.enableHlsImageMediaPlaylistSupport == true) {
                        ErrorLogger.info("Master Manifest contains EXT-X-IMAGE-STREAM-INF, start parsing for images...")
                        thread {
                            ThumbnailParser.parseMasterManifest(responseBody)
                        }
                    } else {
                        ErrorLogger.error("Disabled parsing of HLS Image Media Playlist ")
                    }

                }
            }, player)
            // The same instance is both installed on the player and stored in the field, so later
            // header changes reach the player's requests.
            val networkRequestConfig = NetworkRequestConfig()
            this.networkRequestConfig = networkRequestConfig
            player?.config?.networkConfig =
                NetworkConfig(
                    networkRequestConfig,
                    PlaylistParser
                )
        }
    }

    /**
     * Both listeners are removed again at the end of activityDestroyed.
     */
    private fun registerPlayerListeners() {
        player?.on(PlayerEvent.TimeChanged::class, ::onTimeChangedListener)
        player?.on(SourceEvent.Loaded::class, ::onSourceLoadedListener)
    }

    /**
     * Reads the analytics license key from the app's manifest meta-data and shares it with
     * MKRemoteCaller and the analytics config. It uses an empty key when the package info cannot
     * be obtained.
     */
    private fun getLicenseKey() {
        val packageName: String? = context.packageName
        val ai = if (packageName != null) {
            context.packageManager
                ?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        } else {
            null
        }
        val apiKey = if (ai != null) {
            ai.metaData.getString("BITMOVIN_ANALYTICS_LICENSE_KEY").toString()
        } else {
            ""
        }
        MKRemoteCaller.analyticsLicenseKey = apiKey
        analyticsConfig = AnalyticsConfig(apiKey)
    }

    /**
     * Returns the value from the last parsed manifest, or 0 when none reported one.
     */
    override fun getProgramStartTimeFromManifestInSec(): Long {
        return programStartTime
    }

    /**
     * While in picture-in-picture the view is not paused, so playback can continue in the small
     * window. The visibility flag is then reset, and the PiP listeners are dropped until
     * activityResumed adds them back.
     */
    override fun activityPaused() {
        if (playerVisible) playerView.onPause()

        playerVisible = true
        playerConfiguration?.let {
            if (it.isPictureInPictureEnabled) {
                playerView.off(::onPipEnter)
                playerView.off(::onPipExit)
            }
        }
    }

    /**
     * Pairs with activityPaused: the PiP listeners are registered only between resume and pause,
     * and only if the configuration enables picture-in-picture.
     */
    override fun activityResumed() {

        playerConfiguration?.let {
            if (it.isPictureInPictureEnabled) {
                playerView.on(PlayerEvent.PictureInPictureEnter::class, ::onPipEnter)
                playerView.on(PlayerEvent.PictureInPictureExit::class, ::onPipExit)
            }
        }
        playerView.onResume()
    }

    /**
     * Destroys the view, then detaches the tracker's forwarders from the view and its player.
     * Last, it removes this wrapper's own time and source-loaded listeners added in
     * registerPlayerListeners.
     */
    override fun activityDestroyed() {

        playerView.onDestroy();

        // Read from the view again rather than using the player field, so it is the player the
        // view holds at destroy time.
        val playerForEntity: Player? = playerView.player
        playerView.off(ErrorEventForwarder(analyticsTracker))
        playerForEntity?.off(PlayerErrorForwarder(analyticsTracker))
        playerForEntity?.off(SourceUnloadedForwarder(analyticsTracker))
        playerForEntity?.off(VideoDownloadQualityForwarder(analyticsTracker))
        playerForEntity?.off(AudioQualityAddedForwarder(analyticsTracker))
        playerForEntity?.off(VideoQualityAddedForwarder(analyticsTracker))
        playerForEntity?.off(VideoQualityRemovedForwarder(analyticsTracker))
        playerForEntity?.off(TimeShiftForwarder(analyticsTracker))
        playerForEntity?.off(AudioDownloadQualityForwarder(analyticsTracker))
        playerForEntity?.off(CueEnterForwarder(analyticsTracker))
        playerForEntity?.off(SubtitleChangedForwarder(analyticsTracker))
        playerForEntity?.off(CueExitForwarder(analyticsTracker))
        playerForEntity?.off(SubtitleAddedForwarder(analyticsTracker))
        playerForEntity?.off(SubtitleRemovedForwarder(analyticsTracker))
        playerForEntity?.off(SourceLoadForwarder(analyticsTracker))
        playerForEntity?.off(SeekedForwarder(analyticsTracker))
        playerForEntity?.off(analyticsTracker::onSeekListen)
        playerForEntity?.off(RenderFirstFrameForwarder(analyticsTracker))
        playerForEntity?.off(AudioQualityChangedForwarder(analyticsTracker))
        playerForEntity?.off(AdBreakStartedForwarder(analyticsTracker))
        playerForEntity?.off(AdBreakFinishedForwarder(analyticsTracker))
        playerForEntity?.off(AdProgressForwarder(analyticsTracker))
        playerForEntity?.off(AdErrorForwarder(analyticsTracker))
        playerForEntity?.off(AdQuartileForwarder(analyticsTracker))
        playerForEntity?.off(AdFinishedForwarder(analyticsTracker))
        playerForEntity?.off(AdSkippedForwarder(analyticsTracker))
        playerForEntity?.off(AdStartedForwarder(analyticsTracker))
        playerForEntity?.off(PlaybackFinishedForwarder(analyticsTracker))
        playerForEntity?.off(DownloadFinishedForwarder(analyticsTracker))
        playerForEntity?.off(PausedForwarder(analyticsTracker))
        playerForEntity?.off(StallStartedForwarder(analyticsTracker))
        playerForEntity?.off(DrmDataParsedForwarder(analyticsTracker))
        playerForEntity?.off(DrmLicenseForwarder(analyticsTracker))
        playerForEntity?.off(VideoQualityChangedForwarder(analyticsTracker))
        playerForEntity?.off(SourceLoadedForwarder(analyticsTracker))
        playerForEntity?.off(MutedForwarder(analyticsTracker))
        playerForEntity?.off(UnmutedForwarder(analyticsTracker))
        playerForEntity?.off(SourceErrorForwarder(analyticsTracker))
        playerForEntity?.off(PlayingForwarder(analyticsTracker))
        playerForEntity?.off(WarningForwarder(analyticsTracker))
        playerForEntity?.off(ReadyForwarder(analyticsTracker))
        playerForEntity?.off(VideoPlaybackQualityForwarder(analyticsTracker))
        playerForEntity?.off(analyticsTracker::onTimeChangedForAd)
        playerForEntity?.off(VideoSizeChangedForwarder(analyticsTracker))
        // These references match those passed to on in registerPlayerListeners.
        player?.off(::onTimeChangedListener)
        player?.off(::onSourceLoadedListener)
    }

    override fun activityStarted() {
        playerView.onStart()
    }

    override fun activityStopped() {
        playerView.onStop()
    }

    override fun currentVideoFrameRate(): Float? {
        return player?.currentVideoFrameRate
    }

    /**
     * Destroys only the player; the view is handled by activityDestroyed.
     */
    override fun destroy() {
        player?.destroy()
    }

    override fun droppedVideoFrames(): Int? {
        return player?.droppedVideoFrames
    }

    /**
     * Returns 0.0 instead of null when there is no player, unlike most getters here.
     */
    override fun duration(): Double? {
        if (player == null)
            return 0.0
        return player.duration;
    }

    override fun enterFullscreen() {
        playerView.enterFullscreen()
    }

    /**
     * Marks the player hidden before the attempt. Nothing happens unless
     * setPictureInPictureHandler was called first.
     */
    override fun enterPictureInPicture() {
        playerVisible = false
        try {
            pictureInPictureHandler?.enterPictureInPicture()
        } catch (exception: IllegalArgumentException) {
            ErrorLogger.error("Error entering PIP" + exception.printStackTrace())
            playerListener.error(
                0, exception.localizedMessage ?: "Unknown Error"
            )
        } catch (exception: NullPointerException) {
            // A null-pointer failure is only logged and is not passed to the listener.
            ErrorLogger.error("Error entering PIP: " + exception.printStackTrace())
        }
    }

    override fun exitFullscreen() {
        playerView.exitFullscreen()

    }

    /**
     * Does nothing when no PiP handler has been set.
     */
    override fun exitPictureInPicture() {
        playerVisible = false
        pictureInPictureHandler?.exitPictureInPicture()
    }

    /**
     * Returns an empty list when there is no player or source. Each entry copies bitrate, label,
     * id and codec.
     */
    override fun getAvailableAudioQualities(): List<AudioQuality> {
        val qualities: MutableList<AudioQuality> = ArrayList()
        val streams = player?.source?.availableAudioQualities
        if (streams != null) {
            for (stream in streams) {
                val quality = AudioQuality()
                quality.bitrate = stream.bitrate
                quality.label = stream.label
                quality.qualityId = stream.id
                quality.codec = stream.codec
                qualities.add(quality)
            }
        }
        return qualities
    }

    /**
     * Forward-buffered audio level as reported by the player, or null without a player.
     */
    override fun getAudioBufferLength(): Double? {
        return player?.buffer?.getLevel(BufferType.ForwardDuration, MediaType.Audio)?.level
    }

    /**
     * Returns an AudioQuality with null fields when nothing is selected; only id, label and codec
     * are copied.
     */
    override fun getCurrentAudioQuality(): AudioQuality {
        val source = player?.source
        val quality = AudioQuality()
        val playbackAudioQuality = source?.selectedAudioQuality
        quality.qualityId = playbackAudioQuality?.id
        quality.label = playbackAudioQuality?.label
        quality.codec = playbackAudioQuality?.codec
        return quality
    }

    /**
     * For live streams the absolute time is the offset plus the relative time. Example: offset
     * 1700000000 and currentTime 12.5 give 1700000012.5. For VOD the relative currentTime is
     * returned unchanged, and without a player the result is 0.0.
     */
    override fun getCurrentTime(): Double? {
        if (player == null)
            return 0.0

        if (isLive() == true)
            return player.playbackTimeOffsetToAbsoluteTime + player.currentTime;

        return player.currentTime;
    }

    override fun getLatency(): Double? {
        return player?.lowLatency?.latency
    }

    /**
     * Maps the requested buffer and media types to the SDK enums, defaulting to forward duration
     * and video for other values. It then maps the returned level's own types back by comparing
     * ordinals.
     */
    override fun getLevel(btype: MKBufferType, mtype: MKMediaType): MKPBufferLevel {
        val bType = when (btype) {
            MKBufferType.FORWARD_DURATION -> BufferType.ForwardDuration
            MKBufferType.BACKWARD_DURATION -> BufferType.BackwardDuration
            else -> BufferType.ForwardDuration
        }

        val mediaType = when (mtype) {
            MKMediaType.VIDEO -> MediaType.Video
            MKMediaType.AUDIO -> MediaType.Audio
            else -> MediaType.Video
        }

        // The level value is dereferenced non-null below, so this method expects a player with a
        // buffer.
        val bitmovinBufferLevel = player?.buffer?.getLevel(bType, mediaType)
        var btypeBufferLevel = MKBufferType.FORWARD_DURATION
        var mTypeBufferLevel = MKMediaType.VIDEO

        if (bitmovinBufferLevel?.type?.ordinal == BufferType.ForwardDuration.ordinal)
            btypeBufferLevel = BufferType.ForwardDuration.let { MKBufferType.FORWARD_DURATION };
        else if (bitmovinBufferLevel?.type?.ordinal == BufferType.BackwardDuration.ordinal)
            btypeBufferLevel = BufferType.BackwardDuration.let { MKBufferType.BACKWARD_DURATION };


        if (bitmovinBufferLevel?.media?.ordinal == MediaType.Video.ordinal)
            mTypeBufferLevel = MediaType.Video.let { MKMediaType.VIDEO };
        else if (bitmovinBufferLevel?.media?.ordinal == MediaType.Audio.ordinal)
            mTypeBufferLevel = MediaType.Audio.let { MKMediaType.AUDIO };


        return MKPBufferLevel(
            bitmovinBufferLevel?.level!!,
            bitmovinBufferLevel.targetLevel,
            mTypeBufferLevel,
            btypeBufferLevel
        );
    }

    override fun getPlaybackSpeed(): Float? {
        return player?.playbackSpeed
    }

    /*Getting playerview object*/
    override fun getPlayerView(): View {
        // The view is the one built in init; callers add it to their layout, and it already fills
        // its parent.
        return playerView
    }

    /**
     * Time relative to the source start, unlike getCurrentTime, which is absolute for live
     * streams.
     */
    override fun getRelativeCurrentTime(): Double? {
        return player?.currentTime
    }

    /**
     * Covers every SDK scaling mode, so the when needs no else branch; setScalingMode is its
     * reverse.
     */
    override fun getScalingMode(): MKPScalingMode {
        return when (playerView.scalingMode) {
            ScalingMode.Fit -> MKPScalingMode.FIT
            ScalingMode.Stretch -> MKPScalingMode.STRETCH
            ScalingMode.Zoom -> MKPScalingMode.ZOOM
        }
    }

    /**
     * Empty until a manifest reports a segment duration.
     */
    override fun getSegmentDuration(): String {
        return segmentDuration
    }

    override fun getTargetLatency(): Double? {
        return player?.lowLatency?.targetLatency
    }

    /**
     * The codec is matched by treating each track id as a position in the parsed codec list. With
     * codecs [a, b], id "1" gets b and id "2" gets no codec.
     */
    override fun getAvailableAudioTracks(): List<AudioTrack> {
        val tracks: MutableList<AudioTrack> = ArrayList()
        // A local copy, so a parse callback replacing the list mid-loop cannot change which list
        // is indexed.
        val audioCodecsLocal = audioCodecs
        val streams = player?.source?.availableAudioTracks
        if (streams != null) {
            for (stream in streams) {
                val audioTrack = AudioTrack()
                audioTrack.language = stream.language
                audioTrack.label = stream.label
                audioTrack.id = stream.id
                if ((audioCodecsLocal?.size ?: 0) > stream.id.toInt()) {
                    audioTrack.codec = audioCodecsLocal?.get(stream.id.toInt())
                }
                tracks.add(audioTrack)
            }
        }
        return tracks
    }

    /**
     * Returns an AudioTrack with null fields when no track is selected; the codec is not filled
     * here.
     */
    override fun getCurrentAudioTrack(): AudioTrack {
        val track = player?.source?.selectedAudioTrack
        val audioTrack = AudioTrack()
        audioTrack.language = track?.language
        audioTrack.label = track?.label
        audioTrack.id = track?.id
        return audioTrack
    }

    /**
     * The list always starts with a synthetic "off" entry, so it is never empty. setSubtitleTrack
     * turns that id back into a null selection.
     */
    override fun getAvailableSubtitleTracks(): List<Subtitles> {
        val tracks: MutableList<Subtitles> = ArrayList()
        val streams = player?.source?.availableSubtitleTracks
        val subtitles = Subtitles()
        subtitles.language = null
        subtitles.label = "off"
        subtitles.id = "off"
        tracks.add(subtitles)
        if (streams != null) {
            for (stream in streams) {
                val subtitle = Subtitles();
                subtitle.language = stream.language;
                subtitle.label = stream.label;
                subtitle.id = stream.id
                tracks.add(subtitle)
            }
        }
        return tracks
    }

    /**
     * Reports the same "off" entry as getAvailableSubtitleTracks when no subtitle is selected, so
     * callers can match it by id.
     */
    override fun getCurrentSubtitleTrack(): Subtitles {
        val track = player?.source?.selectedSubtitleTrack
        val subtitle: Subtitles
        if (track == null) {
            subtitle = Subtitles()
            subtitle.language = null
            subtitle.label = "off"
            subtitle.id = "off"
        } else {
            subtitle = Subtitles()
            subtitle.language = track.language
            subtitle.label = track.label
            subtitle.id = track.id
        }
        return subtitle
    }

    /**
     * For DASH sources the player's own thumbnail track answers and the url is ignored, with false
     * as the last MKThumbnail field. Otherwise ThumbnailParser looks the time up using the url,
     * which relies on the master manifest having been parsed.
     */
    override fun getThumbnail(time: Double, url: String?): MKThumbnail? {
        if (dashSource) {
            val thumbnail = player?.source?.getThumbnail(time)
            var thumbnailData: MKThumbnail? = null
            if (thumbnail != null) {
                thumbnailData = MKThumbnail(
                    thumbnail.start,
                    thumbnail.end,
                    thumbnail.uri,
                    thumbnail.x,
                    thumbnail.y,
                    thumbnail.width,
                    thumbnail.height,
                    thumbnail.text,
                    false
                )
            }
            return thumbnailData
        } else {
            val thumbnailInfo = ThumbnailParser.getThumbnail(time, url)
            return thumbnailInfo
        }
    }

    /*Getting the volume */
    override fun getVolume(): Int? {
        // Null when there is no player.
        return player?.volume
    }

    /**
     * Returns an empty list without a player or source. Dimensions and frame rate go to the
     * constructor; the remaining fields are set afterwards.
     */
    override fun getAvailableVideoQualities(): List<VideoQuality> {
        val videoQualities: MutableList<VideoQuality> = ArrayList()
        val streams = player?.source?.availableVideoQualities
        if (streams != null) {
            for (stream in streams) {
                val videoQuality =
                    VideoQuality(stream.width, stream.height, stream.frameRate)
                videoQuality.bitrate = stream.bitrate
                videoQuality.label = stream.label
                videoQuality.qualityId = stream.id
                videoQuality.codec = stream.codec
                videoQualities.add(videoQuality)
            }
        }
        return videoQualities
    }

    /**
     * Empty until the preprocessor reports a session id.
     */
    override fun getVsppSessionId(): String {
        return vsppSessionId
    }

    /**
     * Forward-buffered video level, or null without a player.
     */
    override fun getVideoBufferLength(): Double? {
        return player?.buffer?.getLevel(BufferType.ForwardDuration, MediaType.Video)?.level
    }

    /**
     * Describes the selected quality; all fields are null when no quality is selected.
     */
    override fun getCurrentVideoQuality(): VideoQuality {
        val source = player?.source
        val playbackVideoQuality = source?.selectedVideoQuality
        val videoQuality = VideoQuality(
            playbackVideoQuality?.width,
            playbackVideoQuality?.height,
            playbackVideoQuality?.frameRate
        )
        videoQuality.qualityId = playbackVideoQuality?.id
        videoQuality.label = playbackVideoQuality?.label
        videoQuality.codec = playbackVideoQuality?.codec
        videoQuality.bitrate = playbackVideoQuality?.bitrate
        return videoQuality
    }

    /**
     * Reads what is actually being played, which can differ from the selected quality; only id,
     * label and codec are copied.
     */
    override fun getPlaybackAudioData(): AudioQuality {
        val playbackAudioData = player?.playbackAudioData
        val playbackAudio = AudioQuality()
        playbackAudio.qualityId = playbackAudioData?.id
        playbackAudio.label = playbackAudioData?.label
        playbackAudio.codec = playbackAudioData?.codec
        return playbackAudio
    }

    /**
     * Only dimensions, frame rate and bitrate are set; id, label and codec stay unset.
     */
    override fun getPlaybackVideoData(): VideoQuality {
        val playbackVideoQuality = player?.playbackVideoData
        val playbackVideo = VideoQuality(
            playbackVideoQuality?.width,
            playbackVideoQuality?.height,
            playbackVideoQuality?.frameRate
        )
        playbackVideo.bitrate = playbackVideoQuality?.bitrate
        return playbackVideo
    }

    /**
     * Each call creates a new SubtitleView bound to the player and replaces the stored one. Its
     * style comes from the system captioning preferences, with embedded styles off and the user's
     * default text size.
     */
    override fun getSubtitleView(): SubtitleView? {

        subtitleView = SubtitleView(context)
        subtitleView!!.setPlayer(player)

        subtitleView?.let {
            // The captioning service supplies the user's accessibility caption colours, edge and
            // typeface.
            val captioningManager = context.getSystemService(Context.CAPTIONING_SERVICE)
                    as CaptioningManager
            val userStyle = captioningManager.userStyle
            it.setStyle(
                CaptionStyle(
                    userStyle.foregroundColor,
                    userStyle.backgroundColor,
                    userStyle.windowColor,
                    userStyle.edgeType,
                    userStyle.edgeColor,
                    userStyle.typeface
                )
            )
        }

        subtitleView?.setApplyEmbeddedStyles(false)
        subtitleView?.setUserDefaultTextSize()

        return subtitleView
    }

    override fun isCastAvailable(): Boolean? {
        return player?.isCastAvailable
    }

    override fun isCasting(): Boolean? {
        return player?.isCasting
    }

    /**
     * Reflects whether any DASH-typed source was loaded through this wrapper, not necessarily the
     * current one.
     */
    override fun isDashSource(): Boolean? {
        return dashSource
    }

    /**
     * Asks the view, not fullscreenAdapter, whose isFullscreen always answers false.
     */
    override fun isFullscreen(): Boolean {
        return playerView.isFullscreen
    }

    override fun isLive(): Boolean? {
        return player?.isLive
    }

    override fun isMuted(): Boolean? {
        return player?.isMuted
    }

    override fun isPaused(): Boolean? {
        return player?.isPaused
    }

    /**
     * False until setPictureInPictureHandler has been called.
     */
    override fun isPictureInPicture(): Boolean {
        return pictureInPictureHandler?.isPictureInPicture ?: false
    }

    override fun isPictureInPictureAvailable(): Boolean {
        return pictureInPictureHandler?.isPictureInPictureAvailable ?: false
    }

    override fun isPlaying(): Boolean? {
        return player?.isPlaying
    }

    /**
     * Only becomes true; no method in this class resets it for a new source.
     */
    override fun isPrerolladPresent(): Boolean {
        return prerollPresent
    }

    override fun isStalled(): Boolean? {
        return player?.isStalled
    }

    override fun isStereo(): Boolean? {
        return player?.vr?.isStereo;
    }

    /**
     * Posted to the main looper, so the load happens later on the UI thread and this call returns
     * at once.
     */
    override fun load(_source: MediaSourceItem?) {
        mainHandler.post {
            loadSource(_source);
        }
    }

    /**
     * Unlike load, runs on the caller's thread. The argument must be an OfflineSourceConfig, or
     * the cast throws.
     */
    override fun loadOffline(_source: Any?) {
        if (_source != null) {
            player?.load(Source(_source as OfflineSourceConfig))
        }
    }

    override fun maxTimeShift(): Double? {
        return player?.maxTimeShift
    }

    override fun mute() {
        player?.mute()
    }

    /**
     * Lets the view adjust its layout when the activity enters or leaves PiP.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPicture: Boolean, newConfig: Configuration?) {
        playerView.onPictureInPictureModeChanged(isInPictureInPicture, newConfig)
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    /**
     * Offset that getCurrentTime adds to the relative time for live streams.
     */
    override fun playbackTimeOffsetToAbsoluteTime(): Double? {
        return player?.playbackTimeOffsetToAbsoluteTime
    }

    override fun playbackTimeOffsetToRelativeTime(): Double? {
        return player?.playbackTimeOffsetToRelativeTime
    }

    override fun preload() {
        player?.preload()
    }

    /**
     * Rewrites the start and end query values and then loads the result. Example:
     * "x.m3u8?start=100&end=200" with start time "50" becomes "x.m3u8?start=50&end=END". Without a
     * source or URL, the posted load returns early.
     */
    override fun reload(_source: MediaSourceItem?, _startTime: String) {
        val _updatedUrl = _source?.dataSourceUrl?.let {
            it.replace(
                Regex("start=[^?&]+"),
                "start=$_startTime"
            )
        }
        // The value runs up to the next '?' or '&', so only the end value is replaced.
        val startdatePartRegex = "end=[^?&]+".toRegex()
        val _endDateUpdatedUrl =
            startdatePartRegex.replace(_updatedUrl.toString(), "end=END")
        // Posted like load, so it runs on the main looper after this call returns.
        mainHandler.post {
            loadSourceWithManifest(_source, _endDateUpdatedUrl);
        }
    }

    override fun seek(timeSec: Double) {
        player?.seek(timeSec)
    }

    /**
     * Only sends when analytics metadata exists; otherwise the map is ignored.
     */
    override fun setAnalyticsCustomData(customData: HashMap<String, String>) {
        analyticsMetadata?.let {
            CustomDataSender.sendCustomData(customData, player!!)
        }
    }

    override fun setAudio(TrackID: String) {
        player?.source?.setAudioTrack(TrackID)
    }

    override fun setAudioQuality(qualityID: String) {
        player?.source?.setAudioQuality(qualityID)
    }

    /**
     * Has an effect only if setupNetworkConfig ran, which it does in init; the new map replaces
     * the old headers.
     */
    override fun setCustomHTTPHeaders(customHTTPHeadersMap: HashMap<String, String>) {
        networkRequestConfig?.headers = customHTTPHeadersMap
    }

    /**
     * Stores the outer handler and installs the adapter on the view, so view fullscreen requests
     * reach the handler.
     */
    override fun setFullscreenHandler(handler: MKPFullscreenHandler?) {
        this.fullscreenHandler = handler
        playerView.setFullscreenHandler(fullscreenAdapter)
    }

    override fun setMaxSelectableVideoBitrate(maxBitrateVal: Int) {
        player?.setMaxSelectableVideoBitrate(maxBitrateVal)
    }

    /**
     * Must be called before the PiP enter, exit and query methods do anything; it binds a new
     * handler for this activity and player to the view.
     */
    override fun setPictureInPictureHandler(_context: Activity) {
        val handler = DefaultPictureInPictureHandler(_context, player)
        pictureInPictureHandler = handler
        playerView.setPictureInPictureHandler(handler)
    }

    override fun setPlaybackSpeed(s: Float) {
        player?.setPlaybackSpeed(s)
    }

    /**
     * Reverse of getScalingMode; every MKPScalingMode value has a matching SDK mode.
     */
    override fun setScalingMode(scalingMode: MKPScalingMode) {
        playerView.scalingMode = when (scalingMode) {
            MKPScalingMode.FIT -> ScalingMode.Fit
            MKPScalingMode.STRETCH -> ScalingMode.Stretch
            MKPScalingMode.ZOOM -> ScalingMode.Zoom
        }
    }

    override fun setStereo(bool: Boolean) {
        player?.vr?.isStereo = bool
    }

    /**
     * The "off" sentinel from the subtitle getters becomes a null track, which clears subtitles;
     * any other id is passed on unchanged.
     */
    override fun setSubtitleTrack(trackID: String?) {
        if (trackID == "off")
            player?.source?.setSubtitleTrack(null)
        else
            player?.source?.setSubtitleTrack(trackID)
    }

    /**
     * Null-safe, so nothing happens without a player or low-latency API.
     */
    override fun setTargetLatency(time: Double) {
        player?.lowLatency?.targetLatency = time
    }

    /**
     * Only forward and backward durations are supported; any other type is logged and ignored.
     */
    override fun setTargetLevel(type: MKBufferType, time: Double) {
        when (type) {
            MKBufferType.FORWARD_DURATION -> player?.buffer?.setTargetLevel(
                BufferType.ForwardDuration, time
            )
            MKBufferType.BACKWARD_DURATION -> player?.buffer?.setTargetLevel(
                BufferType.BackwardDuration, time
            )
            else -> Log.e(
                logTag, "Error occured while setting the target level"
            )
        }
    }

    override fun setVideoQuality(qualityID: String) {
        player?.source?.setVideoQuality(qualityID)
    }

    override fun setVolume(volume: Int) {
        player?.setVolume(volume)
    }

    /**
     * Returns 0.0 instead of null without a player, which onTimeChangedListener relies on when
     * computing its offset.
     */
    override fun timeShift(): Double? {
        if (player == null)
            return 0.0
        return player.timeShift
    }

    /**
     * Moves the live playback position by the given offset; see onTimeChangedListener for how the
     * tracker accounts for it.
     */
    override fun timeShift(offset: Double) {
        player?.timeShift(offset)
    }

    /**
     * Builds a SourceConfig from the media item and loads it, with analytics attached when
     * metadata exists. It returns without loading when the item or its URL is null.
     */
    private fun loadSource(_source: MediaSourceItem?) {
        if (_source != null) {
            // Without a URL nothing is loaded and the previous sourceConfig stays in place.
            val dataSourceUrl = _source.dataSourceUrl ?: return
            // An explicit HLS type gets an empty thumbnail track; the thumbnails come from
            // ThumbnailParser instead.
            if (_source.urlType.equals("hls", ignoreCase = true)) {
                sourceConfig = SourceConfig(
                    dataSourceUrl,
                    SourceType.Hls,
                    thumbnailTrack = ThumbnailTrack("")
                )
            } else if (_source.urlType.equals("dash", ignoreCase = true)) {
                dashSource = true;
                sourceConfig =
                    SourceConfig(dataSourceUrl, SourceType.Dash)
            } else {
                // With no declared type the URL text decides: "mpd" means DASH and "m3u" means
                // HLS, else the SDK infers the type. This path does not set dashSource.
                if (dataSourceUrl.contains("mpd", ignoreCase = true)) {
                    sourceConfig =
                        SourceConfig(dataSourceUrl, SourceType.Dash)
                } else if (dataSourceUrl.contains("m3u", ignoreCase = true)) {
                    sourceConfig =
                        SourceConfig(dataSourceUrl, SourceType.Hls)
                } else {
                    sourceConfig = SourceConfig.fromUrl(dataSourceUrl)
                }
            }
            // The cast poster goes to the config holder, not to the source config.
            sourceConfig?.title = _source.title
            sourceConfig?.posterSource = _source.posterSource
            playerConfigHolder?.posterSource = _source.castPosterSource

            sourceConfig?.metadata = _source.metadata
            // Sign the manifest request from its query parameters
            val queryMap = HashMap<String, String>()
            // Only the text between the first and second '?' is parsed. Pairs without '=' are
            // skipped, and a value keeps any further '='. "a=1&b=x%20y&flag" gives {a=1, b=x y}.
            // Keys and values are percent-decoded.
            val queryString = dataSourceUrl.split("?").getOrNull(1)
            // Splitting with limit 2 keeps any further '=' inside the value.
            queryString?.split("&")?.forEach{
                val param = it.split("=", limit = 2)
                if (param.size > 1) {
                    queryMap[Uri.decode(param[0])] = Uri.decode(param[1])
                }
            }
            // the signature is always computed with ads=no
            queryMap["ads"] = "no"
            // The signature and the token are used only when both are non-null.
            val signature = SignatureGenerator.buildSignedRequest("GET", queryMap)
            val primarySAS = SignatureGenerator.stsToken

            if(signature != null && primarySAS != null) {
                sourceConfig?.metadata?.toMutableMap()?.put("kss_signature", signature)
                sourceConfig?.metadata?.toMutableMap()?.put("kss_ststoken", primarySAS)
            }

            // A missing offset counts as 0.0.
            val startOffset = _source.options?.startOffset ?: 0.0
            // For VOD and live events the start is pinned to 0 from the start, except when the
            // reference is END with offset 0, which keeps the player's default. Plain live streams
            // skip this.
            if (!_source.isLive || _source.isLiveEvent) {
                if (_source.options?.startOffsetMKTimelineReference != MKTimelineReferencePoint.END || startOffset != 0.0) {
                    sourceConfig?.options = SourceOptions(0.0, TimelineReferencePoint.Start)
                }
            }
            // For VOD with a positive offset, this replaces the options above. START counts
            // forward from the beginning; END counts back. Example: offset 30 with END gives
            // SourceOptions(-30, End).
            if (!_source.isLive && startOffset > 0) {
                val startOffsetTimelineReference: TimelineReferencePoint
                val startOffsetValue: Double
                if (_source.options?.startOffsetMKTimelineReference != MKTimelineReferencePoint.END) {
                    startOffsetTimelineReference = TimelineReferencePoint.Start
                    startOffsetValue = startOffset
                } else {
                    startOffsetTimelineReference = TimelineReferencePoint.End
                    startOffsetValue = -startOffset
                }
                sourceConfig?.options =
                    SourceOptions(startOffsetValue, startOffsetTimelineReference)
            }
            // A license URL turns on Widevine DRM, with the item's DRM properties sent as license
            // request headers.
            if (_source.drmLicenseUrl != null) {
                sourceConfig?.drmConfig = WidevineConfig(_source.drmLicenseUrl)
                sourceConfig?.drmConfig?.httpHeaders = _source.drmProperties
            }

            if (sourceConfig != null) {
                // With analytics metadata the source gets the source metadata prepared at
                // construction; otherwise it loads without source analytics.
                if (player != null && analyticsMetadata != null) player.load(
                    Source(
                        sourceConfig!!, AnalyticsSourceConfig.Enabled(analyticsMetadata?.sourceMetadata!!)
                    )
                )
                else {
                    player?.load(Source(sourceConfig!!))
                }
            }
        }
    }

    /**
     * Gives the tracker the absolute-time offset once a source has loaded, for its live timing.
     */
    private fun onSourceLoadedListener(sourceEvent: SourceEvent) {
        analyticsTracker.updatePlaybackTimeOffset(player?.playbackTimeOffsetToAbsoluteTime)
        Log.d(logTag, "OnSourceLoadedListener " + sourceEvent.timestamp);
    }

    /**
     * Builds the per-source analytics metadata used by later loads. Custom data slot 1 prefers the
     * sender's label, and the other slots come straight from the configuration. Nothing is built
     * when no analytics config exists.
     */
    private fun setAnalyticsMetadata(
        analyticsConfiguration: MKPAnalyticsConfiguration,
        autoplayEnabled: Boolean?
    ) {
        if (analyticsConfig != null) {
            analyticsMetadata = CustomDataSender()
            val customData = CustomData(
                customData1 = analyticsMetadata!!.label ?: analyticsConfiguration.customData1,
                customData2 = analyticsConfiguration.customData2,
                customData3 = analyticsConfiguration.customData3,
                customData4 = analyticsConfiguration.customData4,
                customData5 = analyticsConfiguration.customData5,
                customData6 = analyticsConfiguration.customData6,
                customData7 = analyticsConfiguration.customData7,
                customData8 = analyticsConfiguration.customData8,
                customData9 = analyticsConfiguration.customData9,
                customData10 = analyticsConfiguration.customData10,
                customData11 = analyticsConfiguration.customData11,
                customData12 = analyticsConfiguration.customData12,
                customData13 = analyticsConfiguration.customData13,
                customData14 = analyticsConfiguration.customData14,
                customData15 = analyticsConfiguration.customData15,
                customData16 = analyticsConfiguration.customData16,
                customData17 = analyticsConfiguration.customData17,
                customData18 = analyticsConfiguration.customData18,
                customData19 = analyticsConfiguration.customData19,
                customData20 = analyticsConfiguration.customData20,
                customData21 = analyticsConfiguration.customData21,
                customData22 = analyticsConfiguration.customData22,
                customData23 = analyticsConfiguration.customData23,
                customData24 = analyticsConfiguration.customData24,
                customData25 = analyticsConfiguration.customData25,
                customData26 = analyticsConfiguration.customData26,
                customData27 = analyticsConfiguration.customData27,
                customData28 = analyticsConfiguration.customData28,
                customData29 = analyticsConfiguration.customData29,
                customData30 = analyticsConfiguration.customData30,
                experimentName = analyticsConfiguration.experimentName
            )
            // The fourth argument fixes the player name reported to analytics to "MKPlayer".
            analyticsMetadata!!.sourceMetadata = SourceMetadata(
                analyticsConfiguration.title,
                analyticsConfiguration.videoId,
                analyticsConfiguration.cdnProvider,
                "MKPlayer",
                autoplayEnabled,
                customData
            )
        }
    }

    /**
     * Like loadSource, but HLS and DASH load the rewritten manifest URL. The start-offset, signing
     * and cast-poster steps are left out.
     */
    private fun loadSourceWithManifest(_source: MediaSourceItem?, _manifestURL: String) {
        if (_source != null) {
            // The original URL still decides the type, and the fallback branch loads it rather
            // than the rewritten one.
            val dataSourceUrl = _source.dataSourceUrl ?: return
            if (_source.urlType.equals("hls", ignoreCase = true)) {
                sourceConfig = SourceConfig(
                    _manifestURL, SourceType.Hls, thumbnailTrack = ThumbnailTrack("")
                )
            } else if (_source.urlType.equals("dash", ignoreCase = true)) {
                dashSource = true;
                sourceConfig = SourceConfig(_manifestURL, SourceType.Dash)
            } else {
                if (dataSourceUrl.contains("mpd", ignoreCase = true)) {
                    sourceConfig = SourceConfig(_manifestURL, SourceType.Dash)
                } else if (dataSourceUrl.contains("m3u", ignoreCase = true)) {
                    sourceConfig = SourceConfig(_manifestURL, SourceType.Hls)
                } else {
                    sourceConfig = SourceConfig.fromUrl(dataSourceUrl)
                }
            }
            sourceConfig?.title = _source.title
            sourceConfig?.posterSource = _source.posterSource
            sourceConfig?.metadata = _source.metadata
            if (_source.drmLicenseUrl != null) {
                sourceConfig?.drmConfig = WidevineConfig(_source.drmLicenseUrl)
                sourceConfig?.drmConfig?.httpHeaders = _source.drmProperties
            }
            // The analytics choice is the same as in loadSource.
            if (sourceConfig != null) {
                if (player != null && analyticsMetadata != null) player.load(
                    Source(
                        sourceConfig!!, AnalyticsSourceConfig.Enabled(analyticsMetadata?.sourceMetadata!!)
                    )
                )
                else player?.load(Source(sourceConfig!!))
            }
        }
    }

    private fun unloadPlayer() {
        player?.unload()
    }

    /**
     * Posted to the main looper like load, so an unload issued after a load runs after it.
     */
    override fun unload() {
        mainHandler.post {
            unloadPlayer()
        }
    }

    override fun unmute() {
        player?.unmute()
    }
}
