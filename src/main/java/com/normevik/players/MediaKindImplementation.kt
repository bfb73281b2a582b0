/*
 * Adapts the MKPlayer library to IPlayer. setupPlayer builds the MKPlayer with its configuration
 * and view, and every later call goes through that lateinit player, so setupPlayer must come
 * first. load maps an IAsset into source and analytics configurations, registers error, download
 * and time-shift listeners, and hands the source to the player. The add listener methods wrap
 * caller callbacks in player event listeners, and most of them also report play, pause, buffering
 * and finish events to the analytics collector. Times are milliseconds on this side and seconds on
 * the player side; the time-shift methods move within the seekable window or reload from the
 * program start, and scrub thumbnails are fetched with Glide and cropped from a sprite.
 */
package com.normevik.players

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mirovio.mkplayer.MKPlayer
import com.mirovio.mkplayer.config.MKPAnalyticsConfiguration
import com.mirovio.mkplayer.config.MKPBackendConfiguration
import com.mirovio.mkplayer.config.MKPSourceConfiguration
import com.mirovio.mkplayer.config.MKPlayerConfiguration
import com.mirovio.mkplayer.config.MKSourceConfig
import com.mirovio.mkplayer.config.media.MKPSourceOptions
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.data.MKPCastStartedEvent
import com.mirovio.mkplayer.event.data.MKPDownloadFinishedEvent
import com.mirovio.mkplayer.event.data.MKPErrorEvent
import com.mirovio.mkplayer.event.data.MKPPausedEvent
import com.mirovio.mkplayer.event.data.MKPPlayEvent
import com.mirovio.mkplayer.event.data.MKPReadyEvent
import com.mirovio.mkplayer.event.data.MKPStallEndedEvent
import com.mirovio.mkplayer.event.data.MKPStallStartedEvent
import com.mirovio.mkplayer.event.data.MKPTimeShiftEvent
import com.mirovio.mkplayer.event.data.MKPTimeShiftedEvent
import com.mirovio.mkplayer.event.data.MKPlaybackFinishedEvent
import com.mirovio.mkplayer.event.listeners.OnMKCastStartedListener
import com.mirovio.mkplayer.event.listeners.OnMKDownloadFinishedListener
import com.mirovio.mkplayer.event.listeners.OnMKErrorListener
import com.mirovio.mkplayer.event.listeners.OnMKPausedListener
import com.mirovio.mkplayer.event.listeners.OnMKPlayListener
import com.mirovio.mkplayer.event.listeners.OnMKPlaybackFinishedListener
import com.mirovio.mkplayer.event.listeners.OnMKReadyListener
import com.mirovio.mkplayer.event.listeners.OnMKStallEndedListener
import com.mirovio.mkplayer.event.listeners.OnMKStallStartedListener
import com.mirovio.mkplayer.event.listeners.OnMKTimeShiftListener
import com.mirovio.mkplayer.event.listeners.OnMKTimeShiftedListener
import com.mirovio.mkplayer.thumbnail.MKThumbnail
import com.normevik.R
import com.normevik.activities.Quality
import com.normevik.activities.VideoActivity
import com.normevik.analytic.IPlayerAnalyticDataCollector
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.cms.EnvironmentItem
import com.galnevex.common.domain.cms.toEnvironmentItem
import com.galnevex.common.domain.explayer.AudioSelector
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.explayer.QualityListener
import com.galnevex.common.domain.explayer.QualitySelector
import com.galnevex.common.domain.player.PlayerError
import com.galnevex.core.DeviceUtilsInterface
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

const val MK_PLAYER_SDK_VERSION = "1.18.4"
private const val DEFAULT_PLAYER_URL =
    "https://player-gateway.example"

class MediaKindImplementation(
    private val context: Context,
    private val preferenceService: PreferenceService,
    private val playerAnalyticDataCollector: IPlayerAnalyticDataCollector,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val deviceUtilsInterface: DeviceUtilsInterface
) : IPlayer {

    /**
     * Cleared when a time-shifted event arrives; see addTimeShiftedListener.
     */
    private var isSeeking: Boolean = false
    /**
     * Read from preferences here and again in setupPlayer and load, so each step uses the latest
     * stored token.
     */
    private var authToken: String = preferenceService.getPreference("token", "")

    /**
     * Environment read once at construction; its player URL and token are fallbacks when nothing
     * else is set.
     */
    private val env: EnvironmentItem? = preferenceService.getEnvironment()?.value?.toEnvironmentItem()
    /**
     * In-home flag passed to the player in setupPlayer; false when no profile IP status is stored.
     */
    private val inHomeStatus: Boolean = preferenceService.getProfileIpStatus()?.isInHome() ?: false

    /**
     * Assigned by setPlayerListeners, so it exists only after the first load.
     */
    private lateinit var onMKErrorListener: OnMKErrorListener

    private lateinit var player: MKPlayer

    private lateinit var playerView: ViewGroup

    private var activity: VideoActivity? = null

    /**
     * Built fresh on every setupPlayer call.
     */
    private var playerConfiguration: MKPlayerConfiguration? = null

    /**
     * Set by load from its timeShift argument; setTimeShift, reloadLiveProgram and the live branch
     * of seek do nothing while it is false.
     */
    private var timeShift = false

    /**
     * The quality last applied through changeQuality. It starts as auto, with no cap. It lives on
     * this class rather than in the listener object, so every QualityListener returned by
     * getQualityListener sees the same selection.
     */
    private var actualQuality: QualitySelector =
        QualitySelector(
            qualityId = "auto",
            label = context.getString(R.string.auto),
            bitrate = 0,
            height = 0,
            width = 0
        )

    private var retries: Int = 0

    /**
     * Builds the player configuration, backend endpoint and MKPlayer, and returns the
     * RelativeLayout the player renders into. It must run before load or any other call, because
     * it initialises the lateinit player and playerView.
     */
    override fun setupPlayer(
        activity: VideoActivity,
        channelId: String?,
        contentId: String?
    ): ViewGroup {
        authToken = preferenceService.getPreference("token", "")
        playerView = RelativeLayout(activity)
        this.activity = activity
        this.playerConfiguration = MKPlayerConfiguration()
        this.playerConfiguration?.isCastEnabled = true
        this.playerConfiguration?.autoplay = true
        this.playerConfiguration?.isLoggingEnabled = true

        this.playerConfiguration?.useDrmSessionForClearPeriods = true
        this.playerConfiguration?.devicesThatRequireSurfaceWorkaround = null
        this.playerConfiguration?.isAnalyticsEnabled = true
        playerConfiguration?.enableHlsImageMediaPlaylistSupport = true
        // Falls back to a fixed backend URL when the environment has no player URL.
        val playerUrl = env?.playerUrl ?: "https://backend.example"
        // A stored token wins, then the environment token; with neither, the token is blank.
        val token = if (authToken.isEmpty()) env?.AuthToken ?: "" else authToken
        val mkcBackendConfiguration =
            MKPBackendConfiguration(playerUrl, token, "azuki")
        playerConfiguration?.backendConfiguration = mkcBackendConfiguration
        playerConfiguration?.isPictureInPictureEnabled = true

        Timber.d("SETUP_PLAYER server and token: ${playerConfiguration?.backendConfiguration?.serverUrl} - ***")

        // The configuration was assigned above, so the non-null assertion holds, and playerView
        // was created as a RelativeLayout at the top of this method, so the cast matches.
        player = MKPlayer(activity, playerView as RelativeLayout, playerConfiguration!!)
        // The activity handles picture-in-picture for the player, which pairs with enterPiPMode
        // and onPictureInPictureModeChanged.
        player.setPictureInPictureHandler(activity)
        player.setInHomeStatus(inHomeStatus)
        player.getPlayerMetrics()

        return playerView
    }

    /**
     * Starts playback of an asset. It refreshes the token, registers the error, download and
     * time-shift listeners, and binds analytics to the asset. It then builds the source
     * configuration from the asset type and loads it. setupPlayer must have run first.
     */
    @Throws(IOException::class)
    override fun load(
        asset: IAsset,
        token: String?,
        bookmark: Long?,
        timeShift: Boolean,
        errorHandler: ((PlayerError) -> Unit)?
    ) {
        // Re-read so that a token stored since setupPlayer becomes the sts token below.
        authToken = preferenceService.getPreference("token", "")
        setPlayerListeners(errorHandler)
        playerAnalyticDataCollector.init(player, asset)
        this.timeShift = timeShift
        val sourceConfig = MKSourceConfig()
        val playSettings = MKPSourceOptions()

        val analyticsConfiguration = MKPAnalyticsConfiguration(
            cdnId = "CDN",
            clientBuildVersion = "clientBuildVersion=1.10.8.2",
            userId = "deviceId=${deviceUtilsInterface.deviceId}",
            sessionId = "appSessionId=${getAppSessionId()}",
            customerUserId = preferenceService.getPreference("username"),
            playerName = "MKPlayer-Android",
            videoTitle = getTitleFromAsset(asset),
            videoId = asset.mediaUid
        )

        sourceConfig.mediaUid = asset.mediaUid
        sourceConfig.title = getTitleFromAsset(asset)
        // Only the exact type LIVE counts as live here; DVR and catch-up types are not flagged.
        sourceConfig.isLive = "LIVE" == asset.type

        // Same precedence as in setupPlayer: the stored token first, then the environment token.
        val stsToken = if (authToken.isEmpty()) env?.AuthToken ?: "" else authToken
        sourceConfig.stsToken = stsToken
        // The token argument goes in as the application token, separate from stsToken.
        sourceConfig.applicationToken = token
        val time = 0L
        // Types outside these five get no asset type or start offset, and LIVE_START_OVER gets
        // none either.
        when (asset.type) {
            "VOD" -> {
                sourceConfig.assetType = asset.type.uppercase()
                // The bookmark is in milliseconds and the player offset in whole seconds, so
                // 90,500 ms becomes 90 s; a null bookmark starts at 0.
                playSettings.setStartOffset(TimeUnit.MILLISECONDS.toSeconds(bookmark ?: time))
            }

            "LIVE" -> {
                sourceConfig.assetType = asset.type.uppercase()
            }

            "DVR" -> {
                // DVR is sent in lower case, unlike the other types.
                sourceConfig.assetType = "DVR".lowercase()
                playSettings.setStartOffset(TimeUnit.MILLISECONDS.toSeconds(bookmark ?: time))
            }

            "LIVE_START_OVER" -> {
            }

            "LIVE_CATCHUP" -> {
                // Catch-up starts at the first event of an AssetLive, formatted in UTC to the
                // second with a Z suffix. An epoch of 0 gives 1970-01-01T00:00:00Z, which is also
                // used when the asset is not an AssetLive or has no events.
                sourceConfig.assetType = "catchup".uppercase()
                sourceConfig.catchupStartTime = (
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(Date((asset as? AssetLive)?.events?.firstOrNull()?.start ?: time)) + "Z"
                )
            }
        }

        Timber.d(
            "Player_Session_Analytics_Starting: Title ${asset.titleAsset}, Video id ${asset.mediaUid}, User id ${
                preferenceService.getPreference(
                    "username"
                )
            } ApplicationToken: ***"
        )
        // Combines the source, analytics and start options into the one object the player loads.
        val sourceConfiguration = MKPSourceConfiguration(sourceConfig, analyticsConfiguration, playSettings)
        player.load(sourceConfiguration)
    }

    override fun addTimeChangeListener(unit: () -> Unit) {
        player.addEventListener(object : TimeChangeListener(unit) {
        })
    }

    override fun addSourceLoaderListener(unit: () -> Unit) {
        player.addEventListener(object : SourceLoaderListener(unit) {
        })
    }

    /**
     * On each ready event the callback runs first, then the stored video quality preference is
     * reapplied through a new QualityListener.
     */
    override fun addReadyStateListener(context: Context, unit: () -> Unit) {
        player.addEventListener(object : OnMKReadyListener {
            override fun onReady(event: MKPReadyEvent) {
                unit.invoke()
                getQualityListener().resetSelectedQuality(context)
            }
        })
    }

    override fun addCastAvailableListener(unit: () -> Unit) {
        player.addEventListener(object : CastAvailableListener(unit) {})
    }

    override fun addCastStartListener(unit: () -> Unit) {
        player.addEventListener(object : CastStartListener(unit) {})
    }

    override fun addCastStartedListener(unit: () -> Unit) {
        // Playback resumes when casting starts, before the caller's callback runs.
        player.addEventListener(object : OnMKCastStartedListener {
            override fun onCastStarted(evt: MKPCastStartedEvent) {
                Timber.d("player_MKPCastStartedEvent")
                player.play()
                unit.invoke()
            }
        })
    }

    override fun addCastStoppedListener(unit: () -> Unit) {
        player.addEventListener(object : CastStoppedListener(unit) {})
    }

    override fun addCastWaitingForDeviceListener(unit: () -> Unit) {
        player.addEventListener(object : CastWaitingForDeviceListener(unit) {})
    }

    override fun addCastTimeUpdatedListener(unit: () -> Unit) {
        player.addEventListener(object : CastTimeUpdatedListener(unit) {})
    }

    override fun onTitleChange(title: String) {
    }

    override fun addOnErrorLicenseListener(unit: () -> Unit) {
    }

    override fun addOnErrorNetworkListener(unit: () -> Unit) {
    }

    override fun toggleMute(isMute: Boolean) {
        if (isMute) player.mute() else player.unMute()
    }

    override fun switchToSpecificVideoTrack(quality: Quality) {
        // Picks a track by the quality's id, unlike changeQuality, which caps the bitrate.
        player.setVideoQuality(quality.id)
    }

    /**
     * Each play event is reported to analytics before the callback runs; the pause, stall and
     * finish listeners below follow the same order.
     */
    override fun addPlayListener(unit: () -> Unit) {
        player.addEventListener(object : OnMKPlayListener {
            override fun onPlay(eventMKP: MKPPlayEvent) {
                playerAnalyticDataCollector.onPlay()
                unit.invoke()
            }
        })
    }

    override fun addPauseListener(unit: () -> Unit) {
        player.addEventListener(object : OnMKPausedListener {
            override fun onPaused(event: MKPPausedEvent) {
                playerAnalyticDataCollector.onPaused()
                unit.invoke()
            }
        })
    }

    override fun addStallEndedListener(unit: () -> Unit) {
        player.addEventListener(object : OnMKStallEndedListener {
            override fun onStallEnded(event: MKPStallEndedEvent) {
                playerAnalyticDataCollector.onBufferingStopped()
                unit.invoke()
            }
        })
    }

    override fun addStallStartedListener(unit: () -> Unit) {
        player.addEventListener(
            object : OnMKStallStartedListener {
                override fun onStallStarted(event: MKPStallStartedEvent) {
                    playerAnalyticDataCollector.onBufferingStarted()
                    unit.invoke()
                }
            },
        )
    }

    override fun addSeekListener(unit: () -> Unit) {
        this.player.addEventListener(object : SeekListener(unit) {
        })
    }

    override fun addEndedListener(unit: () -> Unit) {
        player.addEventListener(object : OnMKPlaybackFinishedListener {
            override fun onPlaybackFinished(finishedEvent: MKPlaybackFinishedEvent) {
                playerAnalyticDataCollector.onPlaybackFinished()
                unit.invoke()
            }
        })
    }

    /**
     * Only resets isSeeking; no caller callback is attached.
     */
    override fun addTimeShiftedListener() {
        player.addEventListener(object : OnMKTimeShiftedListener {
            override fun onTimeShifted(event: MKPTimeShiftedEvent) {
                if (isSeeking) {
                    isSeeking = false
                }
            }
        })
    }
    override fun unloadSource() {
        // Unloading is skipped when no source is loaded.
        if(player.isSourceLoaded)
        player.unload()
    }

    /**
     * Returns a new listener on each call; every track list is read from the player when asked, so
     * it follows source changes.
     */
    override fun getAudioListener(): AudioSubtitlesListener {
        return object : AudioSubtitlesListener {
            override fun getAudioList(): ArrayList<AudioSelector> {
                // A null track list from the player gives an empty list.
                val list = player.getAvailableAudioTracks()?.map {
                    it.toAudioSelector()
                } ?: emptyList()
                return ArrayList(list)
            }

            override fun changeAudio(audioSelector: AudioSelector) {
                player.setAudio(audioSelector.id)
            }

            override fun getSelectedAudio(): AudioSelector {
                return player.getCurrentAudioTrack().toAudioSelector()
            }

            override fun canChangeAudio(): Boolean {
                // True when either subtitle or audio tracks exist, so a source with subtitles only
                // still enables the selector.
                return !(player.getAvailableSubtitleTracks().isNullOrEmpty()) || !(player.getAvailableAudioTracks().isNullOrEmpty())
            }

            /**
             * Applies stored language preferences: primary audio, else secondary audio, and
             * subtitles the same way, but only when the client configuration enables default
             * subtitles. An entry matches when its code equals the stored option id; with no match
             * the current track stays.
             */
            override fun resetSelectedAudio() {
                val list = getAudioList()
                val subtitleList = getSubtitlesList()
                val primaryAudio =
                    preferenceService.getPlaybackOptionItem("PRIMARY_AUDIO")?.id
                val secondaryAudio =
                    preferenceService.getPlaybackOptionItem("SECONDARY_AUDIO")?.id
                val primarySubtitles =
                    preferenceService.getPlaybackOptionItem("PRIMARY_SUBS")?.id

                val secondarySubtitles =
                    preferenceService.getPlaybackOptionItem("SECONDARY_SUBS")?.id
                val selectedAudio = list.firstOrNull { it.code == primaryAudio }

                // The run branch executes only when no primary match is found, since changeAudio
                // returns a non-null Unit.
                selectedAudio?.let(::changeAudio) ?: run {
                    val selectedSecondaryAudio = list.firstOrNull { it.code == secondaryAudio }
                    selectedSecondaryAudio?.let(::changeAudio)
                }
                if (clientConfigurationProvider.hasDefaultSubtitles()) {
                    val selectedSubtitle = subtitleList.firstOrNull { it.code == primarySubtitles }
                    selectedSubtitle?.let(::changeSubtitles) ?: run {
                        val selectedSecondarySubtitle = subtitleList.firstOrNull {
                            it.code == secondarySubtitles
                        }
                        selectedSecondarySubtitle?.let(::changeSubtitles)
                    }
                }
            }

            override fun getSelectedSubtitles(): AudioSelector {
                return player.getCurrentSubtitleTrack().toAudioSelector()
            }

            override fun getSubtitlesList(): ArrayList<AudioSelector> {
                val list = player.getAvailableSubtitleTracks()?.map {
                    it.toAudioSelector()
                } ?: emptyList()
                return ArrayList(list)
            }

            override fun changeSubtitles(audioSelector: AudioSelector) {
                player.setSubtitle(audioSelector.id)
            }
        }
    }

    override fun updateToken(token: String?): Boolean {
        if (!token.isNullOrEmpty()) {
            player.updateAuthToken(token)
            Timber.d("MKPlayerImplementation_updateToken Player token updated")
        } else {
            Timber.d("MKPlayerImplementation_updateToken Invalid token")
            return false
        }
        return true
    }

    override fun isTimeShift(): Boolean {
        return timeShift
    }

    override fun isCurrentWindowSeekable(): Int {
        return 0
    }

    /**
     * Like getAudioListener, this returns a new object on each call; only actualQuality is shared.
     */
    override fun getQualityListener(): QualityListener {
        return object : QualityListener {
            /** The "auto" option of getQualityOptionsList, with zeros: it lifts the bitrate cap. */
            val autoQuality = QualitySelector(qualityId = "auto", label = context.getString(R.string.auto), bitrate = 0, height = 0, width = 0)
            /**
             * Derives four options from the available qualities sorted by bitrate: high is the top
             * entry, low the bottom, medium the average of both, and auto has no cap. For example,
             * bitrates of 1,000,000 and 5,000,000 give a medium of 3,000,000, and heights of 360
             * and 1080 give 720. With no qualities, low and high use -1, and medium also ends at
             * -1.
             */
            override fun getQualityOptionsList(context: Context): ArrayList<QualitySelector> {
                val bitrateList = player.getAvailableVideoQualities().sortedBy { it.bitrate }
                val low = QualitySelector(
                    qualityId = "low",
                    label = context.getString(R.string.low),
                    bitrate = bitrateList.firstOrNull()?.bitrate ?: -1,
                    height = bitrateList.firstOrNull()?.height ?: -1,
                    width = bitrateList.firstOrNull()?.width ?: -1,
                )
                val high =
                    QualitySelector(
                        qualityId = "high",
                        label = context.getString(R.string.high),
                        bitrate = bitrateList.lastOrNull()?.bitrate ?: -1,
                        height = bitrateList.lastOrNull()?.height ?: -1,
                        width = bitrateList.lastOrNull()?.width ?: -1
                    )
                val medium =
                    QualitySelector(
                        qualityId = "medium",
                        label = context.getString(R.string.medium),
                        bitrate = (low.bitrate + high.bitrate) / 2,
                        height = (low.height + high.height) / 2,
                        width = (low.width + high.width) / 2
                    )
                val auto = QualitySelector(
                    qualityId = "auto",
                    label = context.getString(R.string.auto),
                    bitrate = 0,
                    height = 0,
                    width = 0,
                )

                // Ordered high, medium, low, auto.
                return arrayListOf(high, medium, low, auto)
            }

            /**
             * Caps the player's video bitrate at the selector's value and records the selector as
             * current.
             */
            override fun changeQuality(qualitySelector: QualitySelector) {
               val bitrate = qualitySelector.bitrate
                player.setMaxSelectableVideoBitrate(bitrate)
                actualQuality = qualitySelector
            }

            override fun getSelectedQuality(): QualitySelector {
                return actualQuality
            }

            override fun canChangeQuality(): Boolean {
                // A single quality offers nothing to choose between.
                return player.getAvailableVideoQualities().size > 1
            }

            /**
             * Reapplies the stored VIDEO_QUALITY id: when none is stored, auto is applied;
             * otherwise the option with that id is applied.
             */
            override fun resetSelectedQuality(context: Context) {
                // A stored quality that is not offered leaves the current one unchanged
                preferenceService.getPlaybackOptionItem("VIDEO_QUALITY")?.id.takeIf { it != null }
                    ?.let { settingsQuality ->
                        val optionQuality = getQualityOptionsList(context).find {
                            it.qualityId == settingsQuality
                        }
                        optionQuality?.also(::changeQuality)
                        // The explicit Unit keeps the let result non-null even when no option
                        // matched, so the auto fallback below runs only when no id is stored.
                        Unit
                    } ?: run {
                    changeQuality(autoQuality)
                }
            }
        }
    }

    override fun enterPiPMode() {
        player.enterPictureInPicture()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration?
    ) {
        player.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun releasePlayer() {
        unloadSource()
        player.removeAllEventListeners()
    }

    override fun isLive(): Boolean {
        // A null answer from the player counts as not live.
        return player.isLive() ?: false
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying() ?: false
    }

    override fun getLiveDuration(): Int {
        // The max time shift is a negative number of seconds and is returned as positive
        // milliseconds: -3600.0 gives 3,600,000. A null value gives 0.
        return player.getMaxTimeShift()?.let { (it * -1 * 1000).toInt() } ?: 0
    }

    override fun getLivePosition(): Long {
        // Returns a Long because the seek code treats live current time as epoch seconds, whose
        // millisecond value exceeds Int: 1,700,000,000 s is 1.7e12 ms.
        return player.getCurrentTime()?.let { (it * 1000).toLong() } ?: 0
    }

    override fun getVODDuration(): Int {
        // A negative duration is reported as 0; 125.5 s gives 125,500 ms.
        return player.getDuration()?.takeIf { !(it < 0.0) }?.let { (it * 1000).toInt() } ?: 0
    }

    override fun getVODPosition(): Int {
        return player.getCurrentTime()?.let { (it * 1000).toInt() } ?: 0
    }

    /**
     * time is in milliseconds. When isLive is false it is an absolute target; otherwise it is a
     * relative offset from the current time, applied only with time shift. A time of zero leaves
     * playback as it is.
     */
    override fun seek(time: Double) {
        if (time == 0.0) return
        val offset = time / 1000
        if (player.isLive() == false)
            player.seek(offset)
        else if (timeShift) {
            // For example, a current time of 1,700,000,000 s and a time of -30,000 ms give an
            // offset of -30 and a target of 1,699,999,970. A null current time targets 0.
            val currentTime = (player.getCurrentTime()?.plus(offset) ?: 0.0)

            val seekStart = player.getSeekableRange().start
            val seekEnd = player.getSeekableRange().end
            Timber.d("MediakindImplementation_currentTime player: ${getDateTimeString((1000 * (player.getCurrentTime() ?: 0.0)).toLong())}, seekStart: ${getDateTimeString(seekStart.toLong() * 1000)}")
            // Inside the seekable range the player seeks straight to the absolute target.
            if (currentTime in seekStart..seekEnd) {
                Timber.d("MediakindImplementation_currentTime in range: ${getDateTimeString(1000 * currentTime.toLong())}, offset: $offset")
                player.seek(currentTime)
            } else {
                // Outside the seekable window: reload from the current program start when known
                val pgmStartTime = player.getCurrentLiveProgramTimeRange().start

                // A program start of 0 means none is known, so the seek is tried anyway.
                if (pgmStartTime == 0.0) {
                    Timber.d("MediakindImplementation_currentTime pgmStartTime: ${getDateTimeString((1000 * currentTime.toLong()))}, offset: $offset")
                    player.seek(currentTime)
                } else {
                    Timber.d("MediakindImplementation_currentTime reload: ${getDateTimeString(currentTime.toLong() * 1000)}, offset: $offset")
                    val hlsPDT =
                        getDateTimeString(pgmStartTime.toLong() * 1000)
                    // The reload starts from the program start, given as an ISO string, and
                    // positions playback at the target time.
                    player.reload(hlsPDT, currentTime)
                }
            }
        }
    }

    /**
     * offset is a millisecond magnitude and isForward the direction: 10,000 ms backward from 500 s
     * gives a target of 490 s. Only time-shifted sources react.
     */
    override fun setTimeShift(offset: Double, isForward: Boolean) {
        if (!timeShift) return
        val timeShiftOffset = offset / 1000
        // A null current time makes the target 0, which decides the branch below.
        val currentTime =
            player.getCurrentTime()?.let { if (isForward) it + timeShiftOffset else it - timeShiftOffset }
                ?: 0.0
        val seekStart = player.getSeekableRange().start
        val seekEnd = player.getSeekableRange().end

        // Inside the window the move is a relative skip. Outside it, the player reloads from the
        // program start, or skips in the requested direction when no start is known.
        if (currentTime in seekStart..seekEnd) {
            Timber.d("MediakindImplementation_currentTime: ${getDateTimeString(currentTime.toLong() * 1000)}, offset: $timeShiftOffset")
            if (isForward) player.skipForward(timeShiftOffset) else player.skipBackward(
                timeShiftOffset
            )
        } else {
            val pgmStartTime = player.getCurrentLiveProgramTimeRange().start

            if (pgmStartTime == 0.0) {
                if (isForward) player.skipForward(timeShiftOffset) else player.skipBackward(timeShiftOffset)
            } else {
                val hlsPDT =
                    getDateTimeString((1000 *  pgmStartTime.toLong()))
                Timber.d("MediakindImplementation_pgmStartTime: ${getDateTimeString(((1000 * pgmStartTime.toLong())))}, offset: $timeShiftOffset")
                player.reload(hlsPDT, currentTime)
            }
        }
    }

    /**
     * Non-live sources always report no shift, and a null shift also gives 0.
     */
    override fun getTimeShift(): Double {
        return if (player.isLive() == true) player.getTimeShift() ?: 0.0 else 0.0
    }

    /**
     * Restarts a time-shifted live stream at the current program's start, passing that start both
     * as an ISO string and as seconds.
     */
    override fun reloadLiveProgram() {
        if (!timeShift) return
        val startTime =
            player.getCurrentLiveProgramTimeRange().start
        val hlsPDT = getDateTimeString(startTime.toLong() * 1000)
        player.reload(hlsPDT, startTime)
    }

    /**
     * Formats epoch milliseconds as a UTC ISO-8601 string with milliseconds, so 0 becomes
     * 1970-01-01T00:00:00.000Z. Any exception during formatting yields an empty result instead of
     * propagating.
     */
    private fun getDateTimeString(epochTimeMillis: Long): String {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
                .apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            return simpleDateFormat.format(Date(epochTimeMillis))
        } catch (e: Exception) {
            return ""
        }
    }

    override fun play() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    /**
     * Each lifecycle hook forwards to the matching player activity callback, so the hosting
     * activity must call them in step with its own lifecycle.
     */
    override fun onStart() {
        player.onActivityStarted()
    }

    override fun onResume() {
        player.onActivityResumed()
    }

    override fun onPause() {
        player.onActivityPaused()
    }

    override fun onStop() {
        player.onActivityStopped()
    }

    override fun onDestroy() {
        // Metrics are logged before analytics and the player are torn down.
        Timber.d("Player_Session_Analytics_Finished: ${player.getPlayerMetrics()}")
        playerAnalyticDataCollector.onDestroy()
        player.onActivityDestroyed()
    }


    override fun onChannelChange(channel: String) {
        // Only resets the retry counter; the channel argument is not used.
        retries = 0
    }

    /**
     * position is in milliseconds and is truncated to whole seconds for the lookup, so 12,345
     * becomes 12.0. Without a thumbnail the result is null. Otherwise Glide loads the sprite
     * without disk caching and with a 10 s timeout, and ThumbnailTarget sends the cropped frame
     * into the flow. firstOrNull returns that frame and ends the flow, and a failed load closes
     * the channel, giving null.
     */
    override suspend fun getScrub(position: Int): Bitmap? {
        val thumbnail = player.getThumbnail((position / 1000).toDouble())
        return thumbnail?.let { callbackFlow<Bitmap> {
            Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(it.uri)
                .timeout(10.toInt() * 1000)
                .into(ThumbnailTarget(this@callbackFlow, this@MediaKindImplementation, it))
            // Keeps the flow open until the target sends a frame or closes the channel.
            awaitClose()
        }
        }?.firstOrNull()
    }

    // Cuts the requested frame out of the thumbnail sprite and emits it
    private class ThumbnailTarget(
        private val channel: SendChannel<Bitmap>,
        private val playerImplementation: MediaKindImplementation,
        private val thumbnail: MKThumbnail
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The sprite is taken as five tiles wide, so an 800 px sprite gives 160 px tiles.
            val thumbWidth = resource.width / 5
            // An x of 0 crops from 0. A tile reaching past
            // the right edge is taken as the last tile; for 800 px that starts at 640. Otherwise
            // the given x is used.
            val thumbStartPointX =
                if (thumbnail.x == 0) 0
                else if (thumbnail.x + thumbnail.w - 1 >= thumbWidth * 5) (resource.width) - thumbWidth else thumbnail.x
            val thumbEndPointX =
                if (thumbnail.x == 0) thumbWidth
                else if (thumbnail.x + thumbnail.w - 1 >= thumbWidth * 5) thumbWidth else thumbnail.w

            // trySend does not suspend. The crop must lie within the sprite, or createBitmap
            // throws.
            channel.trySend(
                playerImplementation.cropBitmapWithCoordinates(
                    resource,
                    thumbStartPointX,
                    thumbnail.y,
                    thumbEndPointX,
                    thumbnail.h
                )
            )
        }

        /**
         * Closing without a value makes firstOrNull in getScrub return null.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            channel.close()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Copies the region starting at (startX, startY) with the given width and height. The region
     * must fit within the source bitmap, otherwise Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    fun cropBitmapWithCoordinates(
        bitmap: Bitmap, startX: Int, startY: Int, width: Int, height: Int
    ): Bitmap{
        return Bitmap.createBitmap(bitmap,startX, startY, width, height)
    }

    /**
     * Registers the listeners every load needs. Errors go to analytics and then to the optional
     * handler as a PlayerError with the event's code and message. Download sizes feed throughput,
     * and time-shift events are only logged.
     */
    private fun setPlayerListeners(errorHandler: ((PlayerError) -> Unit)?) {
        onMKErrorListener = object : OnMKErrorListener {
            override fun onError(event: MKPErrorEvent) {
                playerAnalyticDataCollector.onError(event)
                errorHandler?.invoke(PlayerError(event.code, event.message))
                Timber.e("onMKErrorListener : ${event.message}, code: ${event.code}")
            }
        }
        player.addEventListener(onMKErrorListener)
        player.addEventListener(object : OnMKDownloadFinishedListener {
            override fun onDownloadFinished(event: MKPDownloadFinishedEvent) {
                // Throughput is size divided by download time: 2,000,000 over 4 gives 500,000, in
                // whatever units the event uses.
                playerAnalyticDataCollector.throughputValues(event.size.div(event.downloadTime))
            }
        })

        player.addEventListener(object : OnMKTimeShiftListener {
            override fun onTimeShift(event: MKPTimeShiftEvent) {
                Timber.d("MediakindImplementation_OnMKTimeShiftListener")
            }
        })
        player.addEventListener(object : OnMKTimeShiftedListener {
            override fun onTimeShifted(event: MKPTimeShiftedEvent) {
                Timber.d("MediakindImplementation_OnMKTimeShiftedListener")
            }
        })
    }

    /**
     * Maps Subtitles or AudioTrack to an AudioSelector of language, id and label, with missing
     * fields blank. Any other value, null included, gives an all-blank selector.
     */
    private fun Any?.toAudioSelector(): AudioSelector {
        return when (this) {
            is Subtitles -> {
                AudioSelector(language ?: "", id ?: "", label ?: "")
            }

            is AudioTrack -> {
                AudioSelector(language ?: "", id ?: "", label ?: "")
            }

            else -> AudioSelector("", "", "")
        }
    }

    /**
     * Non-live assets use titleAsset. Live assets use the program title unless it equals the
     * no_info string. In that case, or with no title, the result is titleAsset plus a space and
     * the program's formattedStartAndEnd. With no program at all, it is just titleAsset.
     */
    private fun getTitleFromAsset(asset: IAsset): String? {
        return if (asset.type == "LIVE") {
            asset.program?.title?.let {
                if (it == context.getString(R.string.no_info)) null else it
            } ?: "${asset.titleAsset}${
                asset.program?.let {
                    " "+it.formattedStartAndEnd
                } ?: ""
            }"
        } else {
            asset.titleAsset
        }
    }

    private fun getImageFromAsset(asset: IAsset?): String? {
        return if (asset?.type == "LIVE") {
            asset.program?.imageResources?.posterVerticalImage
                ?: asset.images.posterVerticalImage
        } else {
            asset?.images?.posterVerticalImage ?: ""
        }
    }

    /**
     * Creates a random UUID once and stores it, so the same session id is reused while the
     * preference holds it.
     */
    private fun getAppSessionId(): String {
        var id = preferenceService.getPreference("APP_SESSION_ID")
        if (id == null) {
            id = UUID.randomUUID().toString()
            preferenceService.savePreference("APP_SESSION_ID", id)
        }
        return id
    }
}
