/*
 * Wraps one underlying BasePlayer behind the SDK's public player, buffer, picture-in-picture and
 * user-action interfaces. Most calls are passed on to that player, and a default is returned while
 * no player exists. A source is loaded in one of three ways: straight from a URL, from offline
 * storage, or through MKPProgramLoader. The loader answers through onMKProgramLoaded, and that
 * callback may park the program data until KSS signing finishes and kssSigningCompleted loads it.
 * A single PlayerEventDispatcher is shared by the player wrapper, the analytics collector and the
 * listeners registered here. Those listeners track ready and loaded state, apply a start offset
 * once per source and watch live program boundaries. Activity lifecycle calls must be forwarded so
 * that playback stops and listeners are released on stop and destroy.
 */
package com.mirovio.mkplayer

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.mirovio.mkplayer.analytics.MKPlayerAnalyticsData
import com.mirovio.mkplayer.api.MKPBufferApi
import com.mirovio.mkplayer.api.MKPEventHandler
import com.mirovio.mkplayer.api.MKPictureInPictureApi
import com.mirovio.mkplayer.api.MKPlayerApi
import com.mirovio.mkplayer.api.UserActionApi
import com.mirovio.mkplayer.cast.MKPCastManager
import com.mirovio.mkplayer.config.MKPAnalyticsConfiguration
import com.mirovio.mkplayer.config.MKPSourceConfiguration
import com.mirovio.mkplayer.config.MKPlayerConfiguration
import com.mirovio.mkplayer.config.media.MKTimelineReferencePoint
import com.mirovio.mkplayer.config.media.MediaSourceItem
import com.mirovio.mkplayer.config.quality.AudioQuality
import com.mirovio.mkplayer.config.quality.VideoQuality
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.LifeCycleEvent
import com.mirovio.mkplayer.event.MKPFullscreenHandler
import com.mirovio.mkplayer.event.data.MKPAdEvent
import com.mirovio.mkplayer.event.data.MKPAudioPlaybackQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPCastStartedEvent
import com.mirovio.mkplayer.event.data.MKPErrorEvent
import com.mirovio.mkplayer.event.data.MKPProgramRestrictionsEvent
import com.mirovio.mkplayer.event.data.MKPProgramTimeChangedEvent
import com.mirovio.mkplayer.event.data.MKPReadyEvent
import com.mirovio.mkplayer.event.data.MKPSourceLoadedEvent
import com.mirovio.mkplayer.event.data.MKPSourceUnloadEvent
import com.mirovio.mkplayer.event.data.MKPlayPauseUserActionEvent
import com.mirovio.mkplayer.event.listeners.MKEventListener
import com.mirovio.mkplayer.event.listeners.OnMKAudioPlaybackQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKCastStartedListener
import com.mirovio.mkplayer.event.listeners.OnMKPProgramRestrictionListener
import com.mirovio.mkplayer.event.listeners.OnMKPlayPauseUserActionListener
import com.mirovio.mkplayer.event.listeners.OnMKProgramTimeChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKReadyListener
import com.mirovio.mkplayer.event.listeners.OnMKSourceLoadedListener
import com.mirovio.mkplayer.event.listeners.OnMKSourceUnloadedListener
import com.mirovio.mkplayer.event.listeners.OnMKTimeChangeListener
import com.mirovio.mkplayer.model.MKMediaType
import com.mirovio.mkplayer.model.MKPProgramData
import com.mirovio.mkplayer.model.MKPProgramRestriction
import com.mirovio.mkplayer.model.MKPTimeRange
import com.mirovio.mkplayer.model.MKProgramInfo
import com.mirovio.mkplayer.model.buffer.MKBufferType
import com.mirovio.mkplayer.model.buffer.MKPBufferLevel
import com.mirovio.mkplayer.offline.MKPDownloadManager
import com.mirovio.mkplayer.primetime.model.MKPAdobePrimeTimeConfiguration
import com.mirovio.mkplayer.signature.SignatureGenerationListener
import com.mirovio.mkplayer.thumbnail.MKThumbnail
import com.mirovio.mkplayer.thumbnail.model.MKPImageMediaPlaylist
import com.mirovio.mkplayer.ui.MKPScalingMode
import com.mirovio.mkplayer.util.MKUtil
import com.zenvario.BitmovinPlayerWrapper
import com.zenvario.ErrorCodeMapper
import com.zenvario.ErrorLogger
import com.zenvario.SignatureKeyGenerator
import com.zenvario.PlaybackMetrics
import com.zenvario.PlayerEventDispatcher
import com.zenvario.PlayerType
import com.zenvario.SignatureGenerator
import com.zenvario.ThumbnailParser
import java.io.IOException
import java.util.HashMap
import kotlin.concurrent.thread

/**
 * Player facade and, at the same time, the callback target for program loading, ad quartile events
 * and KSS signing. Only the constructors that take a RelativeLayout set parentView and
 * configuration. An object built with the single-argument constructor alone has no parentView, so
 * any call that reaches initPlayer would throw on the lateinit access.
 */
class MKPlayer(context: Context) : LifeCycleEvent, MKPlayerApi, UserActionApi, MKPEventHandler, MKPBufferApi,
    MKPProgramLoader.OnMKProgramLoadListener, MKPictureInPictureApi, MKPlayerEvents.OnAdQuartileViewedPlayerListener,
    SignatureGenerationListener {
    private val TAG = "MKPlayer"

    private var configuration: MKPlayerConfiguration? = null
    private var mPlayerListener: PlayerEventDispatcher? = null
    private var mProgram: MKPProgramLoader? = null
    private var mPlayerAnalytics: PlaybackMetrics? = null
    /**
     * Set by load, by the private load and by initLoad. updateAuthToken and the cast-started
     * listener read it, so they require that one of these has run first.
     */
    private lateinit var dataSourceUrl: String
    /**
     * Container that initPlayer fills: the player view goes at index 0 and the subtitle view, when
     * present, is added after it.
     */
    private lateinit var parentView: RelativeLayout
    /**
     * Recreated by initPlayer for each load path. The previous instance is destroyed first, so at
     * most one player and its views are attached at a time.
     */
    private var basePlayer: BasePlayer? = null
    private var playerView: View? = null
    private var subtitleView: View? = null
    private var sourceConfiguration: MKPSourceConfiguration? = null
    /**
     * Program data held back while SignatureGenerator is not ready. kssSigningCompleted loads it
     * once and then clears it, so a second completion does nothing.
     */
    private var mkpProgramData: MKPProgramData? = null
    private var mAdobePrimeTimeConfiguration: MKPAdobePrimeTimeConfiguration? = null
    private var mLocationDetails: String? = null
    /**
     * Accumulated headers handed to the player in onMKProgramLoaded and to the program loader in
     * load; see setCustomHTTPHeaders for how they are merged and cleared.
     */
    private var customHTTPHeaders: HashMap<String, String> = HashMap()
    /**
     * Activity given to the player as picture-in-picture handler, but only when a program loads
     * and picture-in-picture is enabled in the configuration.
     */
    private var pipActivity: Activity? = null

    /**
     * Passed to the program loader on configure, and also pushed to it immediately by
     * setInHomeStatus.
     */
    private var isInHome: Boolean = false

    /**
     * Set by the ready listener and cleared on source unload. The annotation makes writes from
     * event callbacks visible to readers on other threads, such as the time-changed listener.
     */
    @Volatile
    var isReady: Boolean = false

    /**
     * Set on source-loaded and cleared on source-unloaded. unload uses it to skip the player's
     * unload when no source is active.
     */
    @Volatile
    var isSourceLoaded: Boolean = false

    /**
     * Raised by onActivityStopped and onActivityDestroyed, and lowered only by onActivityResumed.
     * onReady and play check it so that a player that finishes starting after the activity has
     * gone is stopped again at once.
     */
    private var playerActivityStoppedOrDestroyed = false

    private var context: Context = context

    /**
     * Set by reload. The time-changed listener then performs one seek to mStartOffset on the first
     * tick at which the source is live and ready, and clears the flag so the seek is not repeated.
     */
    private var firstTimeChangedUpdate: Boolean = false

    /** Used to keep track of whether an ad is playing or not */
    private var isAdPlaying: Boolean = false

    /**
     * Records that a source is active and copies the player's segment duration into analytics as
     * text; when there is no player the text is "null".
     */
    private val onMKSourceLoadedListener = object : OnMKSourceLoadedListener {
        override fun onSourceLoaded(evt: MKPSourceLoadedEvent) {
            isSourceLoaded = true
            mPlayerAnalytics?.segmentDuration = "${basePlayer?.getSegmentDuration()}"
        }
    }

    /**
     * Resets ready, loaded and the once-per-source start-offset flag, so the next source gets its
     * start offset applied again.
     */
    private val onMKSourceUnloadedListener = object : OnMKSourceUnloadedListener {
        override fun onSourceUnloaded(evt: MKPSourceUnloadEvent) {
            isSourceLoaded = false
            isReady = false
            isPrerollPlayingFirstTime = true
        }
    }

    /**
     * Applies the start offset, marks the player ready, and refreshes the analytics lists of video
     * bitrates, audio bitrates, caption tracks and audio languages from the player's current
     * offerings.
     */
    private val onMKReadyListener = object : OnMKReadyListener {
        override fun onReady(evt: MKPReadyEvent) {
            // When a pre-roll ad is present, the start offset is applied later from
            // onAdQuartileViewed at the pre-roll's AdBreakEnd instead of here.
            if (basePlayer?.isPrerolladPresent() != true) {
                seekToOffsetOnStart(true)
            }
            isReady = true
            mPlayerAnalytics?.vsppSessionId = "${basePlayer?.getVsppSessionId()}"
            mPlayerAnalytics?.let { analytics ->
                val videoQualities = getAvailableVideoQualities()
                analytics.videoBitrates?.clear()
                videoQualities.forEach { quality ->
                    analytics.videoBitrates?.add(quality.bitrate)
                }
            }
            // The audio list is cleared and refilled on each ready event. Bitrates of 1 or below
            // are left out, so qualities reporting 0 or 1 never show up in analytics. Every audio
            // quality is expected to have a bitrate because of the non-null assertion.
            mPlayerAnalytics?.let { analytics ->
                val audioQualities = getAvailableAudioQualities()
                analytics.audioBitrates?.clear()
                audioQualities.forEach { quality ->
                    val bitrate = quality.bitrate!!
                    if (bitrate > 1) {
                        analytics.audioBitrates?.add(bitrate)
                    }
                }
            }
            mPlayerAnalytics?.collectCaptionTracks(getAvailableSubtitleTracks())
            // Only languages whose text is not empty are kept. A null language becomes the text
            // "null" through toString and is therefore kept.
            mPlayerAnalytics?.let { analytics ->
                val audioTracks = getAvailableAudioTracks()
                analytics.audioTrackLanguages?.clear()
                audioTracks?.forEach { track ->
                    val language = track.language.toString()
                    if (language.isNotEmpty()) {
                        analytics.audioTrackLanguages?.add(language)
                    }
                }
            }
            // The activity went away while the player was still being created. Calling
            // onActivityStopped re-raises the flag and stops the player that has just become
            // ready.
            if (playerActivityStoppedOrDestroyed) {
                Log.e(TAG, "onReady() - Playback stopped because the activity was stopped or destroyed before " + "player creation was completed.")
                onActivityStopped()
            }
        }
    }

    /**
     * Listener for Time Change Event
     */

    private var gson: Gson? = null

    /**
     * On each time tick, checks whether playback has passed the next program's start and, for a
     * pending reload, performs the one deferred live seek.
     */
    private val onMKTimeChangedListener = object : OnMKTimeChangeListener {
        override fun onTimeChanged(t: Double) {
            val mkProgramInfo =
                mProgram?.programQueryData?.let {
                    MKProgramInfo(
                        it.nextProgram,
                        it.nextProgramData?.start_time?.let { MKUtil.getLongTime(it) },
                        it.nextProgramData?.end_time?.let { MKUtil.getLongTime(it) }
                    )
                }
            // Program times come from MKUtil.getLongTime in milliseconds and are turned into
            // seconds here. When there is no next-program data the value is 0.0.
            val nextProgramStartDateInSec =
                mkProgramInfo?.nextProgramStartDate?.toDouble()?.div(1000.0) ?: 0.0
            val nextProgramEndDateInSec =
                mkProgramInfo?.nextProgramEndDate?.toDouble()?.div(1000.0) ?: 0.0
            // Playback time is the manifest's program start in seconds plus the tick time.
            // Example: a start of 1000 and t = 3601 give 4601, which is greater than a next start
            // of 4600, so listeners are told about the new program. A value exactly equal to 4600
            // does not count.
            if (mkProgramInfo != null && mkProgramInfo.nextProgram) {
                // Next program info
                val currentPlaybackTimeInSec =
                    (basePlayer?.getProgramStartTimeFromManifestInSec()?.toDouble() ?: 0.0) + t
                if (currentPlaybackTimeInSec.compareTo(nextProgramStartDateInSec) == 1) {
                    Log.i(TAG, "Program boundary crossed")
                    // Each OnMKProgramTimeChangedListener receives the next program's start and
                    // end in seconds. Message 103 is then posted to the program loader's handler.
                    // Because the check runs on every tick, this repeats for as long as the loader
                    // still reports a next program that has already started.
                    mPlayerListener?.let { listener ->
                        val programData = MKPProgramTimeChangedEvent(
                            nextProgramStartDateInSec, nextProgramEndDateInSec
                        )
                        listener.listeners.filterIsInstance<OnMKProgramTimeChangedListener>().forEach {
                            it.onProgramTimeChanged(programData)
                        }
                    }
                    // notify the program loader
                    mProgram?.handler?.sendEmptyMessage(103)

                }
            }
            // reload sets the flag, but the seek waits until the stream is live and ready, because
            // seek on a live stream needs the seekable range from a working player.
            if (firstTimeChangedUpdate && isLive() == true && isReady) {
                firstTimeChangedUpdate = false
                seek(mStartOffset)
            }
        }
    }

    /**
     * Listener for Program Time Change Event
     */
    private val onMKProgramTimeChangedListener = object : OnMKProgramTimeChangedListener {
        override fun onProgramTimeChanged(evt: MKPProgramTimeChangedEvent) {
            Log.d(
                TAG,
                "onProgramTimeChanged - currentProgramStartTime : " + evt.currentProgramStartTime + " , currentProgramEndTime : " + evt.currentProgramEndTime
            )
        }
    }

    /**
     * Listener for Cast started Event
     */
    private val onMKCastStartedListener = object : OnMKCastStartedListener {
        // When a cast session is connected, the current source URL is given to SignatureGenerator
        // for a metadata update. dataSourceUrl must already be set.
        override fun onCastStarted(evt: MKPCastStartedEvent) {
            if (MKPCastManager.isInitialized() && MKPCastManager.isConnected) {
                SignatureGenerator.scheduleMetadataUpdate(dataSourceUrl)
            }
        }
    }

    /**
     * Rebuilds the analytics audio bitrate list after a quality change with the same filter as the
     * ready listener: values of 1 or below are left out, and each quality must carry a bitrate.
     */
    private val onMKAudioPlaybackQualityChangedListener = object : OnMKAudioPlaybackQualityChangedListener {
        override fun onAudioPlaybackQualityChanged(evt: MKPAudioPlaybackQualityChangedEvent) {
            mPlayerAnalytics?.let { analytics ->
                val audioQualities = getAvailableAudioQualities()
                analytics.audioBitrates?.clear()
                audioQualities.forEach { quality ->
                    val bitrate = quality.bitrate!!
                    if (bitrate > 1) {
                        analytics.audioBitrates?.add(bitrate)
                    }
                }
            }
        }
    }

    /**
     * Starts KSS key signing on a new thread when both a KSS URL and an auth token are configured.
     * Signing is needed when the token differs from the last request id, or when the stored expiry
     * falls within the next 7200 seconds. Example: now 1,000,000 s and expiry 1,005,000 s gives
     * 1,007,200 ≥ 1,005,000, so it signs again. No source URL is passed on this path.
     */
    private fun generateKeysAndSignKSS() {
        val kssUrl = configuration?.backendConfiguration?.kssUrl
        if (kssUrl != null) {
            val authToken = configuration?.backendConfiguration?.authToken
            // sign again when the token changed or the current signature expires within two hours
            if (authToken != null
                && (SignatureGenerator.requestId != authToken || (System.currentTimeMillis() / 1000) + 2 * 60 * 60 >= SignatureGenerator.signedKeyExpiry)) {
                thread(block = SignatureKeyGenerator(authToken, kssUrl, null))
            }
        }
    }

    /**
     * Seconds used by the deferred live seek and by the plain live branch of seekToOffsetOnStart;
     * it is set only by reload.
     */
    private var mStartOffset = 0.0

    /**
     * Written from a background thread in onMKProgramStartTimeListener. No other shown method
     * reads it.
     */
    private var mProgramStartTimeFromRollInSec = 0L

    /**
     * Makes seekToOffsetOnStart act once per source. It is cleared after the first run and set
     * again on source unload.
     */
    private var isPrerollPlayingFirstTime = true

    /**
     * Asks the program loader for a fallback CDN and loads its item into the current player
     * without recreating it. The thumbnail parser is then pointed at the new source URL. When no
     * fallback is returned, nothing is loaded.
     */
    private fun reloadWithNextCdn() {
        val selectedFallbackCdn = mProgram?.selectFallbackCdn()
        selectedFallbackCdn?.item?.let {
            mPlayerAnalytics?.onPlayerLoadStart()
            basePlayer?.load(it)
        }
        selectedFallbackCdn?.item?.dataSourceUrl?.let { sourceUrl ->
            ThumbnailParser.sourceUrl = sourceUrl
            ThumbnailParser.playerListener = mPlayerListener
        }
    }
    /**
     * Error number passed to ErrorCodeMapper for every error this class reports. It is never
     * changed here.
     */
    private var UnknownError: Int = 0

    /**
     * Main constructor. It sets the app context, creates the shared dispatcher, optionally creates
     * analytics, and builds the program loader. The order matters: the loader and analytics both
     * receive objects created just before them, and addEventListeners needs the dispatcher.
     */
    constructor(context: Context, rootView: RelativeLayout, configuration: MKPlayerConfiguration) : this(context) {
        Log.d(TAG, "MKPlayer Version: " + MKUtil.getSdkVersion())
        this.parentView = rootView
        this.configuration = configuration
        this.gson = Gson()

        // Set the AppContext
        MKUtil.setAppContext(context)
        // create the listener to register for playerevents
        mPlayerListener = PlayerEventDispatcher()
        // Analytics exist only when enabled. Every later analytics call uses a safe call, so
        // nothing is recorded when analytics are off.
        if (this.configuration?.isAnalyticsEnabled == true) {
            MKRemoteCaller.setAnalyticsEnabled(true)
            mPlayerAnalytics = PlaybackMetrics()
            mPlayerAnalytics?.attachPlayer(mPlayerListener)
        }
        mProgram = MKPProgramLoader(context, this, mPlayerAnalytics)
        /** Adding Player event listeners */
        addEventListeners()
        // Registers this object for signing callbacks, which is how kssSigningCompleted gets to
        // load parked program data.
        SignatureGenerator.setListener(this)
        MKRemoteCaller.setCastEnabled(configuration.remoteControlConfiguration.isCastEnabled)
    }

    /**
     * Constructor that takes the program loader and dispatcher as parameters. Unlike the main
     * constructor, it neither registers with SignatureGenerator nor sets the remote caller's cast
     * flag.
     */
    constructor(
        testContext: Context, testRootView: RelativeLayout, testConfiguration: MKPlayerConfiguration
        , testProgramLoader: MKPProgramLoader, testPlayerListener: PlayerEventDispatcher
    ) : this(testContext) {
        Log.d(TAG, "Unit Tests MKPlayer Version: " + MKUtil.getSdkVersion())
        this.parentView = testRootView
        this.configuration = testConfiguration
        this.gson = Gson()
        MKUtil.setAppContext(testContext)
        mPlayerListener = testPlayerListener
        if (this.configuration?.isAnalyticsEnabled == true) {
            MKRemoteCaller.setAnalyticsEnabled(true)
            mPlayerAnalytics = PlaybackMetrics()
            mPlayerAnalytics?.attachPlayer(mPlayerListener)
        }
        mProgram = testProgramLoader
        /** Adding Player event listeners */
        addEventListeners()

    }

    /**
     * Adds the time since the last play timestamp to the accumulated play time, then copies all
     * current analytics values into a snapshot. It returns null when analytics are disabled. Each
     * call adds elapsed time again, measured from whatever lastPlayTimestamp holds.
     */
    override fun getPlayerMetrics(): MKPlayerAnalyticsData? {
        mPlayerAnalytics?.let {
            it.accumulatePlayTime(System.currentTimeMillis() - it.lastPlayTimestamp)
            return MKPlayerAnalyticsData(
                it.beaconIntervalSeconds,
                it.droppedFrames,
                it.stallCount,
                it.audioTrackLabel,
                it.audioLanguage,
                it.manifestUrl,
                it.videoBitrate,
                it.videoWidth,
                it.videoHeight,
                it.audioBitrate,
                it.segmentDuration,
                it.vsppSessionId,
                it.subtitleSelected,
                it.subtitleTrack,
                it.downloadMediaType,
                it.audioBitrates,
                it.videoBitrates,
                it.resolutions,
                it.audioTrackLanguages,
                it.trackNames,
                it.drmType,
                it.totalDownloadBytes,
                it.totalDownloadTime,
                it.playbackSeconds,
                it.eventDurations
            )
        }
        return null
    }

    /**
     * Loads a bare URL through a new player. The stream type comes from the URL text, without a
     * case check: "mpd" gives dash, otherwise "m3u" gives hls, otherwise no type is set. For
     * example, a URL ending in index.m3u8 becomes hls.
     */
    override fun load(dataSourceUrl: String) {
        mPlayerAnalytics?.onLoadStart()
        this.dataSourceUrl = dataSourceUrl
        val mPlayerItem = MediaSourceItem(this.dataSourceUrl)
        if (sourceConfiguration?.options != null) {
            mPlayerItem.options = sourceConfiguration?.options
        }
        when {
            dataSourceUrl.contains("mpd", true) -> {
                mPlayerItem.type = "dash"
            }
            dataSourceUrl.contains("m3u", true) -> {
                mPlayerItem.type = "hls"
            }
        }
        // The player is always recreated before loading, so any earlier player and its views are
        // removed first. An IllegalArgumentException from load is reported as an error event and
        // is not rethrown.
        initPlayer(PlayerType.BITMOVIN_PLAYER)
        try {
            mPlayerAnalytics?.onPlayerLoadStart()
            basePlayer?.load(mPlayerItem)
        } catch (ex: IllegalArgumentException) {
            val m = ex.localizedMessage ?: "Unknown Error"
            val code = ErrorCodeMapper.codeFor(
                UnknownError
            )
            val errorEvent = MKPErrorEvent(code, m)
            mPlayerListener?.notifyError(errorEvent)
        }
    }

    /**
     * Adds a caller's listener to the same dispatcher that this class's own listeners use; nothing
     * is added when there is no dispatcher.
     */
    override fun addEventListener(eventListener: MKEventListener<*>) {
        mPlayerListener?.addListener(eventListener)
    }

    /**
     * Registers the seven internal listeners. removeEventListeners removes the same seven;
     * removeAllEventListeners also clears them, which stops ready, loaded and offset handling.
     */
    fun addEventListeners() {
        mPlayerListener?.addListener(onMKSourceLoadedListener)
        mPlayerListener?.addListener(onMKSourceUnloadedListener)
        mPlayerListener?.addListener(onMKReadyListener)
        mPlayerListener?.addListener(onMKTimeChangedListener)
        mPlayerListener?.addListener(onMKCastStartedListener)
        mPlayerListener?.addListener(onMKAudioPlaybackQualityChangedListener)
        mPlayerListener?.addListener(onMKProgramTimeChangedListener)
    }

    override fun destroy() {
        basePlayer?.destroy()
    }

    override fun enterFullscreen() {
        basePlayer?.enterFullscreen()
    }

    /**
     * An IllegalArgumentException is reported to listeners as a general error, while a
     * NullPointerException is only logged.
     */
    override fun enterPictureInPicture() {
        try {
            basePlayer?.enterPictureInPicture()
        } catch (e: IllegalArgumentException) {
            ErrorLogger.error("Error entering PIP${e.printStackTrace()}")
            e.message?.let { sendErrorMessage(it) }
        } catch (e: NullPointerException) {
            ErrorLogger.error("Error entering PIP: ${e.printStackTrace()}")
        }
    }

    override fun exitFullscreen() {
        basePlayer?.exitFullscreen()
    }

    override fun exitPictureInPicture() {
        basePlayer?.exitPictureInPicture()
    }

    override fun getAudioBufferLength(): Double? {
        return basePlayer?.getAudioBufferLength()
    }

    override fun getAvailableAudioTracks(): List<AudioTrack>? {
        return basePlayer?.getAvailableAudioTracks()
    }

    override fun getAvailableSubtitleTracks(): List<Subtitles>? {
        // Returns an empty list when there is no player, but passes on whatever the player
        // returns, which may be null.
        if (basePlayer != null) {
            return basePlayer?.getAvailableSubtitleTracks()
        }
        return listOf()
    }

    override fun getConfig(): MKPlayerConfiguration? {
        return configuration
    }

    override fun getCurrentSubtitleTrack(): Subtitles? {
        return basePlayer?.getCurrentSubtitleTrack()
    }

    override fun getCurrentTime(): Double? {
        // Gives 0.0 both when no player exists and when the player reports no time, so callers
        // such as skipForward always get a number.
        return if (basePlayer == null) 0.0 else basePlayer?.getCurrentTime() ?: 0.0
    }

    override fun getCurrentVideoFrameRate(): Float? {
        return basePlayer?.currentVideoFrameRate()
    }

    override fun getDroppedVideoFrames(): Int? {
        return basePlayer?.droppedVideoFrames()
    }

    override fun getLatency(): Double? {
        return basePlayer?.getLatency()
    }

    /**
     * Without a player, returns a zero video forward-duration level, whatever buffer and media
     * type were asked for.
     */
    override fun getLevel(btype: MKBufferType, mtype: MKMediaType): MKPBufferLevel? {
        return basePlayer?.getLevel(btype, mtype)
            ?: MKPBufferLevel(0.0, 0.0, MKMediaType.VIDEO, MKBufferType.FORWARD_DURATION)
    }

    fun getMKSourceConfiguration(): MKPSourceConfiguration? {
        return sourceConfiguration
    }

    override fun getMaxTimeShift(): Double? {
        return basePlayer?.maxTimeShift()
    }

    override fun getPlaybackAudioData(): AudioQuality {

        return basePlayer?.getPlaybackAudioData() ?: AudioQuality()
    }

    override fun getPlaybackSpeed(): Float? {
        return basePlayer?.getPlaybackSpeed()
    }

    override fun getPlaybackVideoData(): VideoQuality {

        return basePlayer?.getPlaybackVideoData() ?: VideoQuality(null, null, null)
    }

    fun getPlayerConfiguration(): MKPlayerConfiguration? {
        return configuration
    }

    override fun getScalingMode(): MKPScalingMode {
        return basePlayer?.getScalingMode() ?: MKPScalingMode.FIT
    }

    /**
     * For live streams, end is the current time minus the time shift and start adds the maximum
     * time shift, which is normally negative. Example: current 1000, shift -10, max shift -300
     * give end 1010, start 710 and duration 300. For on-demand content the range is 0 to duration;
     * with no player or no duration it is 0 to 0.
     */
    override fun getSeekableRange(): MKPTimeRange {
        var start = 0.0
        var end = 0.0
        if (basePlayer?.isLive() == true) {
            val offset = basePlayer?.timeShift() ?: 0.0
            val maxTimeShift = basePlayer?.maxTimeShift() ?: 0.0
            val value = getCurrentTime() ?: 0.0
            end = value - offset
            start = value + (maxTimeShift - offset)
        } else {
            ErrorLogger.debug("Not a LIVE content.")
            val value = basePlayer?.duration()
            if (value != null) {
                start = 0.0
                end = value
            }
        }
        val duration = end - start
        return MKPTimeRange(start, end, duration)
    }

    override fun getTargetLatency(): Double? {
        return basePlayer?.getTargetLatency()
    }

    fun getThumbnail(time: Double, resolution: String? = null): MKThumbnail? {
        return basePlayer?.getThumbnail(time, resolution)
    }

    fun getThumbnailResolutions(): List<MKPImageMediaPlaylist> {
        return ThumbnailParser.resolutionPlaylists.toList()
    }

    fun getThumbnails(resolution: String? = null): List<MKThumbnail> {

        return ThumbnailParser.getThumbnails(resolution)
    }

    override fun getTimeShift(): Double? {
        return basePlayer?.timeShift() ?: 0.0
    }

    fun getVersion(): String {
        return MKUtil.getSdkVersion()
    }

    override fun getVideoBufferLength(): Double? {
        return basePlayer?.getVideoBufferLength()
    }

    /**
     * Returns 0 without a player, but passes on the player's value, which may be null.
     */
    override fun getVolume(): Int? {
        return if (basePlayer == null) 0 else basePlayer?.getVolume()
    }

    /**
     * Read from a flag that only onAdQuartileViewed changes, not from the player.
     */
    override fun isAd(): Boolean? {
        return isAdPlaying
    }

    override fun isCastAvailable(): Boolean? {
        return basePlayer?.isCastAvailable()
    }

    override fun isCasting(): Boolean? {
        return basePlayer?.isCasting()
    }

    override fun isDashSource(): Boolean? {
        return basePlayer?.isDashSource()
    }

    override fun isFullscreen(): Boolean? {
        return basePlayer?.isFullscreen() ?: false
    }

    override fun isLive(): Boolean? {
        return if (basePlayer == null) false else basePlayer?.isLive()
    }

    override fun isLiveEvent(): Boolean? {
        // Comes from the program loader's media source item, so it stays false for sources loaded
        // by URL or from offline storage.
        return mProgram?.mediaSourceItem?.isLiveEvent ?: false
    }

    override fun isMuted(): Boolean? {
        return if (basePlayer == null) false else basePlayer?.isMuted()
    }

    override fun isPaused(): Boolean? {
        return if (basePlayer == null) false else basePlayer?.isPaused()
    }

    override fun isPictureInPicture(): Boolean {
        if (basePlayer?.isPictureInPicture() == true) {
            return true
        }
        return false
    }

    override fun isPictureInPictureAvailable(): Boolean {
        if (basePlayer?.isPictureInPictureAvailable() == true) {
            return true
        }
        return false
    }

    override fun isPlaying(): Boolean? {
        return if (basePlayer == null) false else basePlayer?.isPlaying()
    }

    override fun isStalled(): Boolean? {
        return if (basePlayer == null) false else basePlayer?.isStalled()
    }

    override fun isStereo(): Boolean? {
        return basePlayer?.isStereo()
    }

    /**
     * Loads program data that onMKProgramLoaded parked while signing was still running, then
     * clears it so the same data is not loaded twice.
     */
    override fun kssSigningCompleted() {
        mkpProgramData?.let { initLoad(it) }
        mkpProgramData = null
    }

    /**
     * Entry point for loading from a source configuration. It starts KSS signing if needed, then
     * picks offline playback, an external URL, or the backend program loader. Missing backend
     * settings throw NullPointerException, and configure returning false is reported as an error
     * event.
     */
    @Throws(IOException::class)
    override fun load(sourceConfiguration: MKPSourceConfiguration?) {
        generateKeysAndSignKSS()
        mPlayerAnalytics?.onLoadStart()

        this.sourceConfiguration = sourceConfiguration
        val externalSourceUrl = sourceConfiguration?.mkSourceConfig?.externalSourceUrl
        val externalSourceLicenseUrl = sourceConfiguration?.mkSourceConfig?.externalSourceLicenseUrl

        // Load Offline content if available on device
        if (!MKUtil.isTV() && ((this.sourceConfiguration?.isOffline == true) || MKUtil.getConnectionType(
                context
            ) == -1)
        ) {
            // Offline playback is used on non-TV devices when the source is marked offline or no
            // connection is detected. When the asset type is blank, the isLive flag decides;
            // otherwise any type other than LIVE, in any letter case, plays offline. A live asset
            // reports an error and does not fall back to streaming.
            if ("" == sourceConfiguration?.mkSourceConfig?.assetType) {
                if (sourceConfiguration?.mkSourceConfig?.isLive == false) {
                    loadOfflineContent()
                    return
                }
            } else if (!"LIVE".equals(sourceConfiguration?.mkSourceConfig?.assetType, true)) {
                loadOfflineContent()
                return
            }
            Log.e(TAG, "Offline content is not available for live")
            sendErrorMessage("Offline content is not available for live")
            return
        }
        // if external source config exists
        if (externalSourceUrl.isNullOrEmpty()) {

            // Backend loading needs a backend configuration, an auth token and a server URL, and
            // these are checked in that order, so only the first one missing is named in the
            // exception.
            if (configuration?.backendConfiguration == null) {
                throw NullPointerException("Missing mandatory backend configuration")
            } else if (configuration?.backendConfiguration?.authToken.isNullOrEmpty()) {
                throw NullPointerException("Access token cannot be null")
            } else if (configuration?.backendConfiguration?.serverUrl.isNullOrEmpty()) {
                throw NullPointerException("Server Url expected")
            }

            // configure receives the current location, Adobe PrimeTime configuration, in-home
            // status and headers, so setters for these must run before load to take effect. Device
            // registration follows only when configure returns true; null and false both report an
            // error.
            when (mProgram?.configure(
                this.sourceConfiguration,
                configuration?.backendConfiguration,
                false,
                mLocationDetails,
                mAdobePrimeTimeConfiguration,
                isInHome,
                customHTTPHeaders
            )) {
                true -> {
                    mProgram?.registerDevice()
                }
                else -> {
                    sendErrorMessage("Missing mandatory inputs")
                }
            }

        } else {
            // A missing license URL becomes an empty string, which the private load takes as "no
            // DRM".
            load(externalSourceUrl, externalSourceLicenseUrl.orEmpty())
        }
    }

    override fun mute() {
        basePlayer?.mute()
    }

    override fun onActivityCreated() {}
    /**
     * Marks the activity gone and releases everything this class attached. Analytics are reset,
     * their player listeners are removed and their flags cleared; then this class's listeners are
     * removed and the program loader is released. Caller listeners stay registered.
     */
    override fun onActivityDestroyed() {
        playerActivityStoppedOrDestroyed = true
        mPlayerAnalytics?.onActivtyDestroy()
        basePlayer?.activityDestroyed()
        mPlayerAnalytics?.let {
            /** Reset components */
            it.reset()
            /** Remove Player events */
            it.player?.removeListener(it.playingListener)
            it.player?.removeListener(it.pausedListener)
            it.player?.removeListener(it.subtitleTrackListener)
            it.player?.removeListener(it.audioTrackListener)
            it.player?.removeListener(it.stallStartedListener)
            it.player?.removeListener(it.stallEndedListener)
            it.player?.removeListener(it.droppedFramesListener)
            it.player?.removeListener(it.audioQualityListener)
            it.player?.removeListener(it.videoQualityListener)
            it.player?.removeListener(it.downloadFinishedListener)
            it.player?.removeListener(it.readyListener)
            it.player?.removeListener(it.sourceLoadedListener)
            it.player?.removeListener(it.sourceUnloadedListener)
            it.player?.removeListener(it.renderFirstFrameListener)
            /** Reset Flags */
            it.sourceActive = false
            it.firstFrameRendered = false
        }
        removeEventListeners()
        mProgram?.release()
    }

    override fun onActivityPaused() {
        basePlayer?.activityPaused()
    }

    /**
     * Only a resume clears the stopped flag; onActivityStarted leaves it set.
     */
    override fun onActivityResumed() {
        playerActivityStoppedOrDestroyed = false
        basePlayer?.activityResumed()
    }

    override fun onActivityStarted() {
        basePlayer?.activityStarted()
    }

    /**
     * Also called from onReady and play when the flag is already raised, to stop a player that
     * started after the activity went away.
     */
    override fun onActivityStopped() {
        playerActivityStoppedOrDestroyed = true
        basePlayer?.activityStopped()
    }

    /**
     * Every load failure reaches listeners. Codes starting with 4-63 or 4-80-1 also unload the
     * source and release the program loader. An IllegalStateException during unload is logged, and
     * the release still runs.
     */
    override fun onMKProgramLoadFailed(errorEvent: MKPErrorEvent) {
        mPlayerListener?.notifyError(errorEvent)

        if (errorEvent.code.startsWith("4-63") || errorEvent.code.startsWith("4-80-1")) {
            ErrorLogger.error("Unloading source. Stop playback.")
            try {
                unload()
            } catch (e: IllegalStateException) {
                ErrorLogger.error("Exception while unloading source. Enforce Stop playback.")
            }
            mProgram?.release()
        }
    }

    /**
     * Program loader callback. When a roll is done, the old player's views are removed and a fresh
     * player is built with the program's analytics configuration. Then headers, picture-in-picture
     * and thumbnails are set up, and the item is either loaded now or parked until signing
     * completes.
     */
    override fun onMKProgramLoaded(
        mkProgramData: MKPProgramData, availableMediaSourceItemCount: Int
    ) {
        if (mProgram?.isRollDone() == true) {
            // Rolldone, remove player view
            playerView?.let {
                parentView.removeView(it)
                subtitleView?.let { subtitleView ->
                    parentView.removeView(subtitleView)
                }
                basePlayer?.activityDestroyed()
            }
        }
        // Samples whether the platform analytics are published. A random number from 1 to 99 above
        // the threshold turns publishing off. With threshold 30, a draw of 45 disables it and a
        // draw of 20 keeps it. A threshold of 0 always disables it, and 99 or more never does. The
        // flag is changed before initPlayer below reads the configuration.
        mkProgramData.item?.analyticsPublishPercent?.let {
            val threshold = it.toInt()
            val randomNumber = (1..99).random()
            if (randomNumber > threshold) {
                Log.d(TAG, "Disabled Bitmovin Analytics session: Generated random number - $randomNumber is greater than threshold value - $threshold")
                configuration?.let { config ->
                    config.publishBitmovinAnalytics = false
                }
            }
        }

        if (mProgram?.isRollDone() == true) {
            // Rolldone, initialize the player
            initPlayer(
                PlayerType.BITMOVIN_PLAYER,
                mkProgramData.analyticsConfig,
                mkProgramData.item?.isLive
            )
        }
        // Needs setPictureInPictureHandler to have been called before the program loads; an
        // activity set later is not passed on until the next load.
        if (configuration?.isPictureInPictureEnabled == true) {
            pipActivity?.let {
                basePlayer?.setPictureInPictureHandler(it)
            }
        }
        basePlayer?.setCustomHTTPHeaders(customHTTPHeaders)

        mkProgramData.item?.dataSourceUrl?.let { sourceUrl ->
            ThumbnailParser.sourceUrl = sourceUrl
            ThumbnailParser.playerListener = mPlayerListener
        }

        // When signing is ready, the item is loaded only if a roll is done; otherwise nothing is
        // loaded by this call. When signing is not ready, the data is kept for kssSigningCompleted
        // whether or not a roll is done.
        if (SignatureGenerator.isReady()) {
            // check if roll done
            if (mProgram?.isRollDone() == true) {
                initLoad(mkProgramData)
            }
        } else {
            // load this source when KSS signing completes
            mkpProgramData = mkProgramData
        }
        // The roll-done flag is reset only after all three checks above have read it; resetting it
        // earlier would skip the player rebuild and the load.
        if (mProgram?.isRollDone() == true) {
            // Rolldone, reset the flag
            mProgram?.resetRollDone()
        }
    }

    /**
     * Parses the program start on a background thread and stores it in seconds. A null start gives
     * 0. The field is written off the caller's thread without synchronisation.
     */
    override fun onMKProgramStartTimeListener(programStartTime: String?) {
        // convert time to seconds for player
        thread {
            val startTimeInMillis = if (programStartTime != null) {
                MKUtil.getTimeInSec(programStartTime, MKUtil.getDateTimeFormat(programStartTime))
            } else 0L
            mProgramStartTimeFromRollInSec = startTimeInMillis
            Log.d(TAG, " actual program start time is $mProgramStartTimeFromRollInSec seconds")
        }
    }

    override fun onMKProgramUpdated() {
        TODO("Not yet implemented")
    }

    /**
     * Picture-in-picture changes reach the player only when enabled in the configuration.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        if (configuration?.isPictureInPictureEnabled == true) {
            basePlayer?.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
    }

    /**
     * Wraps the same restriction list in a new event object for each matching listener.
     */
    override fun onProgramRestrictions(restrictions: List<MKPProgramRestriction>) {
        mPlayerListener?.let { listener ->
            listener.listeners.filterIsInstance<OnMKPProgramRestrictionListener>().forEach {
                it.onProgramRestrictions(MKPProgramRestrictionsEvent(restrictions))
            }
        }
    }

    /**
     * A false flag does nothing. On true, the current source is unloaded before the next CDN's
     * item is loaded into the same player.
     */
    override fun onSourceLoadError(onSourceLoadError: Boolean) {
        if (onSourceLoadError) {
            Log.d(TAG, "sourceLoadError: Trying with next available CDN")
            basePlayer?.unload()
            reloadWithNextCdn()
        }
    }

    /**
     * Listeners hear about the user pause before the player is paused, even when no player exists.
     */
    override fun pause() {
        mPlayerListener?.let { listener ->
            val event = MKPlayPauseUserActionEvent(false)
            listener.listeners.filterIsInstance<OnMKPlayPauseUserActionListener>().forEach {
                it.onPlayPauseUserAction(event)
            }
        }
        basePlayer?.pause()
    }

    /**
     * Listeners are told about a play action before the player starts. If the activity is already
     * stopped or destroyed, the player is stopped again right away.
     */
    override fun play() {
        mPlayerListener?.let { listener ->
            val event = MKPlayPauseUserActionEvent(true)
            listener.listeners.filterIsInstance<OnMKPlayPauseUserActionListener>().forEach {
                it.onPlayPauseUserAction(event)
            }
        }
        basePlayer?.play()
        if (playerActivityStoppedOrDestroyed) {
            Log.e(TAG, "play() - Playback stopped because the activity was stopped or destroyed before " + "player creation was completed.")
            onActivityStopped()
        }
    }

    override fun preload() {
        basePlayer?.preload()
    }

    /**
     * Clears every listener on the dispatcher, including the internal ones added by
     * addEventListeners, so ready and loaded tracking stop as well.
     */
    override fun removeAllEventListeners() {
        mPlayerListener?.listeners?.clear()
    }

    override fun removeEventListener(eventListener: MKEventListener<*>) {
        mPlayerListener?.removeListener(eventListener)
    }

    /**
     * Always stores the offset and arms the one deferred seek, even when nothing is reloaded. A
     * reload happens only for a non-empty start time with a live media source item. Errors from
     * the player's reload are reported, not thrown.
     */
    override fun reload(startTime: String, startOffset: Double) {
        mStartOffset = startOffset
        firstTimeChangedUpdate = true
        if (startTime.isNotEmpty()) {
            mProgram?.mediaSourceItem?.let {
                if (it.isLive == true) {
                    try {
                        basePlayer?.reload(it, startTime)
                    } catch (ex: IllegalArgumentException) {
                        val m = ex.localizedMessage ?: "Unknown Error"
                        val code = ErrorCodeMapper.codeFor(UnknownError)
                        val errorEvent = MKPErrorEvent(code, m)
                        mPlayerListener?.notifyError(errorEvent)
                    }
                }
            }
        }
    }

    /**
     * For live streams, zero or negative positions are used as time shifts as they are. A positive
     * position is an absolute time within getSeekableRange and is turned into a negative shift
     * from the live edge. On-demand content seeks directly.
     */
    override fun seek(position: Double) {
        if (basePlayer?.isLive() == true) {
            ErrorLogger.info("seek position is $position")
            if (position <= 0.0) {
                basePlayer?.timeShift(position)
            } else {
                val seekableRange = getSeekableRange()
                val seekTo: Double
                // Inside the range, the shift is measured back from its end. With a range of 710
                // to 1010, position 900 becomes a shift of -110.
                if (position <= seekableRange.end && seekableRange.start <= position) {
                    ErrorLogger.error("position is in seek range")
                    seekTo = position - seekableRange.end
                } else if (position < seekableRange.start) {
                    ErrorLogger.error("position $position is less than seek range, goto beginning of range ${seekableRange.start}")
                    seekTo = basePlayer?.maxTimeShift() ?: 0.0
                } else {
                    val message = if (position > seekableRange.end) {
                        "position $position is greater than seek range end ${seekableRange.end}"
                    } else {
                        "position $position not in seek range start ${seekableRange.start} end ${seekableRange.end}"
                    }
                    ErrorLogger.error("$message, goto Live edge")
                    seekTo = 0.0
                }
                ErrorLogger.info("Seek range start=${seekableRange.start} end=${seekableRange.end} duration=${seekableRange.duration} seekTo=$seekTo")
                basePlayer?.timeShift(seekTo)
            }
        } else {
            basePlayer?.seek(position)
        }
    }

    /**
     * A null track id is ignored rather than passed to the player.
     */
    override fun setAudio(trackId: String?) {
        trackId?.let {
            basePlayer?.setAudio(trackId)
        }
    }

    fun setAudioQuality(value: String) {
        basePlayer?.setAudioQuality(value)
    }

    /**
     * An empty map clears all stored headers. A non-empty map is merged in, replacing values for
     * keys that already exist and keeping the others. For example, a stored A=1 followed by a call
     * with B=2 holds both. Headers reach the player only in onMKProgramLoaded.
     */
    override fun setCustomHTTPHeaders(customHTTPHeadersMap: HashMap<String, String>) {
        if (customHTTPHeadersMap.isEmpty()) {
            customHTTPHeaders.clear()
        } else {
            customHTTPHeaders.putAll(customHTTPHeadersMap)
        }
    }

    fun setFullScreenHandler(fullscreenHandler: MKPFullscreenHandler) {
        basePlayer?.setFullscreenHandler(fullscreenHandler)
    }

    /**
     * Stored for the next configure call and also pushed to the program loader at once.
     */
    override fun setInHomeStatus(isInHome: Boolean) {
        this.isInHome=isInHome
        mProgram?.onInHomeChanged(isInHome)
    }

    override fun setLocationDetails(locationDetails: String) {
        this.mLocationDetails = locationDetails
    }

    override fun setMaxSelectableVideoBitrate(maxSelectableVideoBitrate: Int) {
        basePlayer?.setMaxSelectableVideoBitrate(maxSelectableVideoBitrate)
    }

    fun setPictureInPictureHandler(activity: Activity) {
        pipActivity = activity
    }

    override fun setPlaybackSpeed(speed: Float) {
        basePlayer?.setPlaybackSpeed(speed)
    }

    override fun setScalingMode(scalingMode: MKPScalingMode) {
        basePlayer?.setScalingMode(scalingMode)
    }

    override fun setStereo(status: Boolean) {
        basePlayer?.setStereo(status)
    }

    override fun setSubtitle(trackId: String?) {
        basePlayer?.setSubtitleTrack(trackId)
    }

    override fun setTargetLatency(latency: Double) {
        basePlayer?.setTargetLatency(latency)
    }

    override fun setTargetLevel(type: MKBufferType, value: Double) {
        Log.d(TAG, "setTargetLevel BufferType is " + type.ordinal)
        basePlayer?.setTargetLevel(type, value)
    }

    @Deprecated("Use fun seek(position: Double)")
    override fun setTimeShift(offset: Double) {
        basePlayer?.timeShift(offset)
    }

    fun setVideoQuality(value: String) {
        basePlayer?.setVideoQuality(value)
    }

    override fun setVolume(level: Int) {
        basePlayer?.setVolume(level)
    }

    /**
     * Goes through seek, so on a live stream the resulting time is treated as an absolute position
     * and clamped to the seekable range as described there. Without a player the current time is
     * 0.0, so skipping back 10 seeks to -10.
     */
    override fun skipBackward(seconds: Double) {
        val skippedTime = getCurrentTime()?.minus(seconds)
        if (skippedTime != null) {
            seek(skippedTime)
        }
    }

    /**
     * Same route as skipBackward. On live streams, a target past the seekable range end ends up at
     * the live edge.
     */
    override fun skipForward(seconds: Double) {
        val skippedTime = getCurrentTime()?.plus(seconds)
        if (skippedTime != null) {
            seek(skippedTime)
        }
    }

    /**
     * Analytics and remote caller state are always cleared. The player is unloaded only while a
     * source is marked as loaded, so calling this twice unloads once.
     */
    override fun unload() {
        mPlayerAnalytics?.onUnload()
        MKRemoteCaller.clearState()

        // return if source is not loaded for the player
        if (isSourceLoaded) {
            basePlayer?.unload()
        }
    }

    override fun unMute() {
        basePlayer?.unmute()
    }

    /**
     * Stores the new token in the backend configuration, and in the remote caller when a program
     * loader exists. It then re-signs on a new thread under the same two-hour rule as
     * generateKeysAndSignKSS, this time with the current source URL. dataSourceUrl must already be
     * set when a KSS URL is configured.
     */
    fun updateAuthToken(authToken: String) {
        configuration?.backendConfiguration?.authToken = authToken
        if (mProgram != null) {
            MKRemoteCaller.authToken = authToken
        }
        configuration?.backendConfiguration?.kssUrl?.let { kssUrl ->
            val sourceUrl = dataSourceUrl
            // sign again when the token changed or the current signature expires within two hours
            if (SignatureGenerator.requestId != authToken || (System.currentTimeMillis() / 1000) + 2 * 60 * 60 >= SignatureGenerator.signedKeyExpiry) {
                thread(block = SignatureKeyGenerator(authToken, kssUrl, sourceUrl))
            }
        }
    }

    /**
     * Replaces the current player with a new one of the given type and attaches its views.
     * Platform player analytics are switched on only when an analytics configuration is given. On
     * TV, cast is turned off in the configuration before the new player is built.
     */
    internal fun initPlayer(
        playerType: PlayerType, mkAnalyticsConfig: MKPAnalyticsConfiguration? = null,
        isLiveContent: Boolean? = null
    ) {
        if (MKUtil.isTV()) {
            configuration?.isCastEnabled = false
            configuration?.remoteControlConfiguration?.isCastEnabled = false
        }
        configuration?.isPlayerAnalyticsEnabled = false
        mPlayerListener?.let {
            val config = configuration
            var analyticsConfig: MKPAnalyticsConfiguration? = null
            if (mkAnalyticsConfig != null) {
                config?.isPlayerAnalyticsEnabled = true
                analyticsConfig = mkAnalyticsConfig
            }
            // The old player's views are detached and the player destroyed before the new one is
            // built, so two players never share parentView.
            basePlayer?.let { oldPlayer ->
                playerView?.let { view -> parentView.removeView(view) }
                subtitleView?.let { view -> parentView.removeView(view) }
                subtitleView = null
                oldPlayer.destroy()
            }
            // Only BITMOVIN_PLAYER produces a player. Any other type leaves the player null, and
            // the method returns before views are attached.
            basePlayer = when (playerType) {
                PlayerType.BITMOVIN_PLAYER -> {
                    BitmovinPlayerWrapper(
                        this, config, it, context, analyticsConfig,
                        isLiveContent
                    )
                }
                else -> {
                    null
                }
            }
            // The dispatcher's custom metadata follows the cast setting, which on TV has just been
            // forced off.
            it.customMetadataEnabled = configuration?.remoteControlConfiguration?.isCastEnabled == true
        }
        if (basePlayer == null) {
            return
        }
        playerView = basePlayer?.getPlayerView()
        playerView?.let {
            // Index 0 places the player view behind other children of parentView, while the
            // subtitle view is added last and so sits on top.
            parentView.addView(it, 0)
        }
        basePlayer?.getSubtitleView()?.let {
            subtitleView = it as View
            parentView.addView(subtitleView)
        }
    }

    /**
     * A player's relative current time since the presentation start time
     */
    fun getPlayerRelativeCurrentTime(): Double? {
        return basePlayer?.getRelativeCurrentTime()
    }

    /**
     * A player's playback time offset to relative time
     */
    fun getPlaybackTimeOffsetToRelativeTime(): Double? {
        return basePlayer?.playbackTimeOffsetToRelativeTime()
    }

    /**
     * A player's playback time offset to absolute time
     */
    fun getPlaybackTimeOffsetToAbsoluteTime(): Double? {
        return basePlayer?.playbackTimeOffsetToAbsoluteTime()
    }

    /**
     * Set the analytics custom data
     */
    fun setAnalyticsCustomData(customData: HashMap<String, String>) {
        basePlayer?.setAnalyticsCustomData(customData)
    }

    /**
     * This method can be use to get current Audio quality being played
     *
     * @return [AudioQuality] containing audio quality parameters of current playback
     */
    fun getCurrentAudioQuality(): AudioQuality {
        return basePlayer?.getCurrentAudioQuality() ?: AudioQuality()
    }

    /**
     * This method can be use to get the Audio track currently being played
     *
     * @return [AudioTrack] containing the information of current playback track info
     */
    override fun getCurrentAudioTrack(): AudioTrack? {
        return basePlayer?.getCurrentAudioTrack()
    }

    /**
     * This method can be use to get current Video quality being played so that same quality can be
     * reloaded on next load.
     *
     * @return [VideoQuality] containing video quality parameters of current playback
     */
    fun getCurrentVideoQuality(): VideoQuality {
        return basePlayer?.getCurrentVideoQuality() ?: VideoQuality(null, null, null)
    }

    /**
     * This method can be use to get the [List] of available [AudioQuality] in current
     * playback content
     *
     * @return [List] of all available Audio Qualities as [AudioQuality]
     */
    fun getAvailableAudioQualities(): List<AudioQuality> {
        return basePlayer?.getAvailableAudioQualities() ?: emptyList()
    }

    /**
     * This method can be use to get the [List] of available [VideoQuality] in current
     * playback content
     *
     * @return [List] of all available Video Qualities as [VideoQuality]
     */
    fun getAvailableVideoQualities(): List<VideoQuality> {
        return basePlayer?.getAvailableVideoQualities() ?: emptyList()
    }

    /**
     * This method can be use to get content duration information
     *
     * @return duration of content in seconds (This is shown after the Ready event of player )
     */
    override fun getDuration(): Double? {
        return if (basePlayer == null) 0.0 else basePlayer?.duration() ?: 0.0
    }

    /**
     * Plays downloaded content when MKPDownloadManager finds an offline configuration for the
     * current source configuration, recreating the player first. Otherwise an OFFLINE error is
     * reported.
     */
    @Throws(IOException::class)
    private fun loadOfflineContent() {
        sourceConfiguration?.let {
            // The download manager is destroyed once the lookup is done, after the offline source
            // has been handed to the player when there is one. A missing offline configuration
            // reports an OFFLINE error and nothing is loaded.
            val downloadManager = MKPDownloadManager(context, it, "")
            val offlineSourceConfig = downloadManager.offlineSourceConfig
            if (offlineSourceConfig == null) {
                Log.e(TAG, "Content not available in offline")
                mPlayerListener?.notifyError(
                    MKPErrorEvent(
                        ErrorCodeMapper.codeFor(
                            ErrorCodeMapper.ErrorCategory.OFFLINE, UnknownError
                        ), "Content not available in offline"
                    )
                )
                downloadManager.destroy()
                return
            } else {
                Log.d(TAG, "Playing offline")
                initPlayer(PlayerType.BITMOVIN_PLAYER)
                basePlayer?.loadOffline(offlineSourceConfig)
                downloadManager.destroy()
            }
        } ?: let {
            // With no source configuration there is nothing to look up, so a general error is
            // reported instead.
            Log.e(TAG, "MKPSourceConfiguration cannot be null to play offline content")
            sendErrorMessage("MKPSourceConfiguration cannot be null to play offline content")
        }
    }

    /**
     * Removes the same seven internal listeners that addEventListeners registers; caller listeners
     * stay in place.
     */
    private fun removeEventListeners() {
        mPlayerListener?.removeListener(onMKSourceLoadedListener)
        mPlayerListener?.removeListener(onMKSourceUnloadedListener)
        mPlayerListener?.removeListener(onMKReadyListener)
        mPlayerListener?.removeListener(onMKTimeChangedListener)
        mPlayerListener?.removeListener(onMKCastStartedListener)
        mPlayerListener?.removeListener(onMKAudioPlaybackQualityChangedListener)
        mPlayerListener?.removeListener(onMKProgramTimeChangedListener)
    }

    /**
     * This function is called to set the offset at start of playback
     * @param duringPlaybackStart - when true and no live start offset is set, refrain from position changes
     */
    private fun seekToOffsetOnStart(duringPlaybackStart: Boolean = false) {
        // The whole body runs at most once per source, guarded by the flag cleared at the end. For
        // on-demand items, an offset above 0 and no later than the duration is applied from the
        // start, or from the end when the reference is END. Example: offset 30, duration 600 and
        // END seek to 570. An offset of 700 is only logged.
        if (isPrerollPlayingFirstTime) {
            if (mProgram?.getMediaSourceItem()?.isLive == false) {
                val startOffset = sourceConfiguration?.options?.startOffset ?: 0.0
                var skipToStartOffset =
                    startOffset > 0 && startOffset <= (basePlayer?.duration() ?: 0.0)
                if (skipToStartOffset) {
                    if (sourceConfiguration?.options?.startOffsetMKTimelineReference == MKTimelineReferencePoint.END) {
                        basePlayer?.duration()?.let { seek(it - startOffset) }
                    } else seek(startOffset)
                } else {
                    if (startOffset != 0.0) {
                        Log.e(TAG, "Invalid startOffset or player duration, startOffset: " + "$startOffset, duration: ${basePlayer?.duration()}")
                    }
                }
            } else if (mProgram?.getMediaSourceItem()?.isLiveEvent != false) {
                // Taken for live events, and also when there is no media source item, because a
                // null isLiveEvent is not false. Nothing happens without source options or before
                // the game starts.
                sourceConfiguration?.options?.let {
                    if (MKUtil.inPreGame(mProgram?.getMediaSourceItem()?.currentProgramStart)) {
                        Log.d(TAG, "no bookmark support in pre-game")
                    } else {
                        // A zero offset seeks only when the reference point is END, and then to
                        // 0.0, which for live goes to the live edge.
                        if (it.startOffset == 0.0) {
                            // No offset specified, so simply seek to 0
                            if (sourceConfiguration?.options?.startOffsetMKTimelineReference == MKTimelineReferencePoint.END) {
                                seek(0.0)
                            }
                        } else {
                            // User defined start offset
                            if (it.startOffset > (basePlayer?.getProgramStartTimeFromManifestInSec()?.toDouble()
                                    ?: 0.0)
                            ) {
                                // A user offset is an absolute time. It applies only if it lies
                                // after the manifest's program start; it is then shifted by the
                                // player's absolute time offset and the range start, and used only
                                // if the result does not pass the range end.
                                val seekableRange = getSeekableRange()
                                val startOffset = it.startOffset.minus(
                                    basePlayer?.playbackTimeOffsetToAbsoluteTime()
                                        ?: 0.0
                                ).plus(seekableRange.start)
                                // only if the start offset does not pass the end of the seekable range
                                if (startOffset <= seekableRange.end) {
                                    seek(startOffset)
                                }
                            } else {
                                Log.d(TAG, "startOffset is not within seekable range")
                            }
                        }
                    }
                }
            } else {
                // Plain live streams use the offset stored by reload. At playback start, a zero
                // offset leaves the position alone, while the pre-roll path, which passes no flag,
                // seeks even to 0.0.
                Log.d(TAG, "seektooffsetonstart from position: $mStartOffset")
                // refrain from position changes on playback start without a start offset
                if (!duringPlaybackStart || mStartOffset != 0.0) {
                    ErrorLogger.info("Live: seeking to $mStartOffset")
                    seek(mStartOffset)
                }
            }
            // Cleared even when no seek happened, so a later call such as another pre-roll end
            // does not try again for this source.
            isPrerollPlayingFirstTime = false
        }
    }

    /**
     * Reports a message as a GENERAL-category error event through the dispatcher; nothing is sent
     * when there is no dispatcher.
     */
    private fun sendErrorMessage(message: String) {
        mPlayerListener?.notifyError(
            MKPErrorEvent(
                ErrorCodeMapper.codeFor(
                    ErrorCodeMapper.ErrorCategory.GENERAL,
                    UnknownError
                ), message
            )
        )
    }

    /**
     * External source path. Works like the public URL load but builds the player with the source's
     * analytics configuration and live flag. It also copies title, poster and metadata onto the
     * item, points thumbnails at the URL, and adds DRM only for a non-empty license URL.
     */
    private fun load(dataSourceUrl: String, dataSourceLAUrl: String) {
        mPlayerAnalytics?.onLoadStart()
        this.dataSourceUrl = dataSourceUrl
        val mPlayerItem = MediaSourceItem(this.dataSourceUrl)
        if (sourceConfiguration?.options != null) {
            mPlayerItem.options = sourceConfiguration?.options
        }
        when {
            dataSourceUrl.contains("mpd", true) -> {
                mPlayerItem.type = "dash"
            }
            dataSourceUrl.contains("m3u", true) -> {
                mPlayerItem.type = "hls"
            }
        }
        // The player is built after the item's type is set but before its metadata is filled in,
        // and the item is handed to the player only inside the try below.
        initPlayer(
            PlayerType.BITMOVIN_PLAYER,
            sourceConfiguration?.analyticsConfig,
            sourceConfiguration?.sourceConfig?.isLive
        )
        mPlayerItem.title = sourceConfiguration?.mkSourceConfig?.title
        mPlayerItem.posterSource = sourceConfiguration?.mkSourceConfig?.posterSource

        mPlayerItem.metadata = sourceConfiguration?.mkSourceConfig?.metadata
        try {
            ThumbnailParser.sourceUrl = dataSourceUrl
            ThumbnailParser.playerListener = mPlayerListener
            if (dataSourceLAUrl.isNotEmpty()) {
                mPlayerItem.addDRMConfiguration(dataSourceLAUrl)
            }
            mPlayerAnalytics?.onPlayerLoadStart()
            basePlayer?.load(mPlayerItem)
        } catch (ex: IllegalArgumentException) {
            val m = ex.localizedMessage ?: "Unknown Error"
            val code = ErrorCodeMapper.codeFor(UnknownError)
            val errorEvent = MKPErrorEvent(code, m)
            mPlayerListener?.notifyError(errorEvent)
        }
    }

    /**
     * Loads a program item into the current player and records its URL as the current source,
     * refreshing cast metadata when connected. Watermarking starts only when the media source item
     * has an init token, the source configuration has a media uid and a player view exists.
     */
    private fun initLoad(mkProgramData: MKPProgramData) {
        mPlayerAnalytics?.onPlayerLoadStart()
        mkProgramData.item?.let {
            basePlayer?.load(it)
            it.dataSourceUrl?.let { sourceUrl ->
                dataSourceUrl = sourceUrl
                if (MKPCastManager.isInitialized() && MKPCastManager.isConnected) {
                    SignatureGenerator.scheduleMetadataUpdate(sourceUrl)
                }
            }
        }
        mProgram?.getMediaSourceItem()?.asidInitToken?.let { asidInitToken ->
            sourceConfiguration?.mkSourceConfig?.mediaUid?.let { mediaUid ->
                Log.d(TAG, "watermarking is enabled for $mediaUid")
                playerView?.let { view ->
                    mPlayerListener?.notifyStartWatermarking(
                        mediaUid, asidInitToken, mProgram?.getMediaSourceItem()?.isLive, view
                    )
                }
            }
        }
    }

    override fun setAdobePrimeTimeConfig(adobePrimeTimeConfiguration: MKPAdobePrimeTimeConfiguration) {
        this.mAdobePrimeTimeConfiguration = adobePrimeTimeConfiguration
    }

    /**
     * Load lifecycle callbacks. Methods with these names are called on the analytics object at
     * load start, player load start, unload and activity destroy.
     */
    interface OnMKPlayerLoadUnload {
        fun onLoadStart()
        fun onUnload()
        fun onActivtyDestroy()
        fun onPlayerLoadStart()
    }

    /**
     * Callbacks for values taken from the manifest: segment duration and session id, both passed
     * as text.
     */
    interface OnMkManifestParsedParameters {
        fun onSegmentDurationParsed(segmentDuration: String)
        fun onVsppSessionIdParsed(vsppSessionId: String)
    }

    /**
     * This method is invoked when Ad Quartile Event is triggered
     */
    override fun onAdQuartileViewed(adId: String?, adEvent: MKPAdEvent?, adType: String?) {

        // Any quartile other than AdBreakEnd marks an ad as playing. The end of a pre-roll break,
        // matched in any letter case, also applies the start offset that onReady held back.
        if (adEvent?.adQuartile == "AdBreakEnd") {
            isAdPlaying = false
            // apply the start offset once the pre-roll has finished
            if (adType?.equals("pre-roll", true) == true) {
                Log.d(TAG, "onAdQuartileViewed: adbreakend and is pre-roll")
                seekToOffsetOnStart()
            }
        } else {
            isAdPlaying = true
        }
    }

    /**
     * For live streams, returns the current program's start and end in seconds from the program
     * loader's media source item. Otherwise the range is all zeros.
     */
    override fun getCurrentLiveProgramTimeRange(): MKPTimeRange {
        var start = 0.0
        var end = 0.0
        if (basePlayer?.isLive() == true) {
            start = MKUtil.getTimeInSec(mProgram?.mediaSourceItem?.currentProgramStart).toDouble()
            end = MKUtil.getTimeInSec(mProgram?.mediaSourceItem?.currentProgramEnd).toDouble()
        }
        val duration = end - start
        return MKPTimeRange(start, end, duration)
    }

}
