/*
 * Runs full-screen playback of live, start-over, catch-up and on-demand assets through an IPlayer
 * taken from playerProviderManager, plus a second injected player for video ads. Intent extras
 * supply the first asset. The IDLE state of viewModel.state fetches channels, events, episodes or
 * catch-up data, and each asset pushed into viewModel.currentAsset is loaded into the player.
 * Player listeners call updateUi, which turns player positions and program start/end times into
 * seek bar progress, labels and button visibility. A Timer task hides the controls once
 * lastUiInteraction is older than uiHideTime. Bookmarks are sent on seeks, pauses and lifecycle
 * changes. initializeView must run before subscribe's observers fire, because almost every handler
 * uses the lateinit iPlayer.
 */
package com.normevik.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.EventVideoAdapter
import com.normevik.adapters.PlayerSeasonsAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.bottomSheet.InfoPageBottomSheet
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.players.manager.AdsPlayerManager
import com.normevik.players.manager.IPlayerProvider
import com.normevik.players.manager.VideoActivityManager
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.IntercomInterface
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.explayer.QualityListener
import com.galnevex.common.domain.player.PlayerError
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.core.sessionmanager.SessionManagerInterface
import com.galnevex.core.viewmodels.FavouritesChannelsFragmentViewModel
import com.galnevex.core.viewmodels.PlayerWishListViewModel
import com.galnevex.core.viewmodels.ProgramHolderViewModel
import com.galnevex.core.viewmodels.SessionManagerViewModel
import com.galnevex.core.viewmodels.VideoActivityViewModel
import com.galnevex.core.viewmodels.sharedFlow.FavouriteChannelsFlow
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import com.normevik.players.manager.AdControlState
import com.galnevex.core.viewmodels.ViewState
import androidx.core.content.ContextCompat
import com.normevik.R
import android.widget.RelativeLayout
import com.normevik.platform.visible
import com.normevik.utils.DeviceUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.galnevex.common.domain.asNaturalNumber
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.widget.SeekBar
import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import androidx.recyclerview.widget.LinearSmoothScroller
import com.normevik.utils.ParentalRatingCheck
import gb.kevin.libs.swipe_layout.SwipeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.addVerticalSeparator
import com.galnevex.common.domain.addWhiteSpace
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.core.event.observeEvent
import java.util.Calendar
import timber.log.Timber
import android.view.Menu
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.cast.framework.CastButtonFactory
import com.normevik.chromecast.CastToDeviceDialog
import com.normevik.chromecast.ChromecastUtils
import com.galnevex.common.domain.settings.ParentalRatingLevels
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.normevik.bottomSheet.SelectorAudioPlayerBottomSheet
import com.normevik.dialogs.GenericDialog
import com.normevik.dialogs.SelectorCustomAudioPlayerDialog
import com.normevik.dialogs.SelectorCustomQualityPlayerDialog
import com.normevik.utils.LocalBroadcastComponent
import com.galnevex.common.domain.explayer.AudioSelector
import com.galnevex.common.domain.explayer.QualitySelector
import com.galnevex.common.domain.player.PlayerEventCodes
import com.galnevex.core.utils.diffFromNowInMillis
import com.galnevex.core.utils.diffToNowInMillis
import com.galnevex.common.domain.channel.AdvertisementTypes

/**
 * Implements the selector adapter callbacks and IPlayerCallbackInterface, so selection dialogs,
 * the ads helper and the player report back into this activity.
 */
class VideoActivity : ActivityBase<ActivityVideoBinding>(), AudioSelectorAdapter.OnAudioSelected, SubtitleSelectorAdapter.OnSubtitleSelected, QualitySelectorAdapter.OnQualitySelected,
    IPlayerCallbackInterface {

    /**
     * Assigned in onNewIntent, in the IDLE branch of the state observer and by the currentAsset
     * and assetLiveSelected observers; reading it before any of these runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentAsset: IAsset

    /**
     * Replaced by setPlayerSdkType when a live asset needs a different SDK; the old instance is
     * destroyed and listeners are added again to the new one.
     */
    internal lateinit var iPlayer: IPlayer

    private var adAttachment: Attachment? = null
    private var audioItem: MenuItem? = null
    private lateinit var audioSubtitlesListener: AudioSubtitlesListener
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var episodesAdapter: PlayerSeasonsAdapter
    private lateinit var episodesManager: LinearLayoutManager
    /**
     * Lets playerErrorHandler act on only the first error of a load; reloadPlayerAfterRefreshToken
     * clears it for the next attempt.
     */
    private var errorHandled: Boolean = false
    private lateinit var eventsAdapter: EventVideoAdapter
    private lateinit var eventsManager: LinearLayoutManager
    private var favItem: MenuItem? = null
    private var infoItem: MenuItem? = null
    internal var isParentalChecked: Boolean = false
    /**
     * Filled by the nextAsset observer and cleared by playNextEpisode; the ended listener plays it
     * only while it is non-null.
     */
    private var nextAsset: IAsset? = null
    private var qualityItem: MenuItem? = null
    private lateinit var qualityListener: QualityListener
    private var recordingItem: MenuItem? = null
    /**
     * Set by updateUi when live progress passes the program end, so getChannelProgram is requested
     * once; the program observer clears it when a non-empty title arrives.
     */
    private var recoveringProgram: Boolean = false
    private var scrollRunnable: Runnable? = null
    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    private var startOverItem: MenuItem? = null
    private var tvodItem: MenuItem? = null
    private lateinit var viewAdapter: AssetAdapter
    private lateinit var viewManager: LinearLayoutManager
    private var wishListItem: MenuItem? = null

    private val favViewModel: FavouritesChannelsFragmentViewModel by viewModel()
    /**
     * True while the next-episode overlay is on screen; nextEpisodeShown instead marks that the
     * next asset has been requested for the current countdown window.
     */
    var isNextEpisodeDisplayed: Boolean = false

    private var assetVod: AssetVod? = null

    /**
     * Epoch milliseconds of the last touch, scroll, swipe or seek; the hider task compares it with
     * uiHideTime to decide when to hide the controls.
     */
    private var lastUiInteraction = currentTimeMillis()

    private val viewModel: VideoActivityViewModel by viewModel()

    private val playerWishListViewModel: PlayerWishListViewModel by viewModel()

    /**
     * View returned by iPlayer.setupPlayer; setupPlayer inserts it into controlContainerParent and
     * clearPlayerView removes it when the SDK changes.
     */
    var playerView: View? = null
        set(value) {
            field = value
        }
    /**
     * View of the separate ad player, placed in playerLayout.playerAdsView only when VOD ads are
     * enabled.
     */
    var playerAdView: View? = null
        set(value) {
            field = value
        }

    private val adsPlayerHelper: AdsPlayerManager by inject()

    private val intercomInterface: IntercomInterface by inject()

    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    private val adsPlayer: IPlayer by inject()

    private var bookmarkTask: TimerTask? = null

    /**
     * Each java.util.Timer runs its tasks on its own background thread; both timers are cancelled
     * in onDestroy, after which they accept no new tasks.
     */
    private var bookmarkTimer: Timer = Timer()

    private var uiHideTimer: Timer = Timer()

    private var uiHideTask: TimerTask? = null
    var isUIDisplayed: Boolean = true
    var nextEpisodeShown: Boolean = false
    /**
     * Cached result of iPlayer.isLive(); updateUi refreshes it and picks the live or non-live
     * layout from it.
     */
    var live: Boolean = false

    /**
     * Resume offset in milliseconds derived in the currentAsset observer and passed to
     * iPlayer.load; the ready listener seeks to it when positive and displayAds uses it to skip
     * pre-roll and mid-roll checks.
     */
    private var bookmarkPosition: Long = 0
    private var startOverStartTime = DateUtils.getCurrentDateInMillis()
    private val timeshiftTypes = listOf(
        "LIVE_START_OVER",
        "LIVE_CATCHUP",
        "CATCHUP_VOD",
        "VOD",
        "TRAILER",
        "PREVIEW"
    )
    private var program: Program? = null

    private var favChannels: List<AssetLive> = listOf()
    private var favChannelsWithoutGhost: List<AssetLive> = listOf()

    private val sessionManagerViewModel: SessionManagerViewModel by inject()

    private val sessionManagerInterface: SessionManagerInterface by inject {
        parametersOf(sessionManagerViewModel)
    }

    private val videoActivityManager: VideoActivityManager by inject {
        parametersOf(viewModel)
    }

    /**
     * Read once when the activity is constructed, so later configuration changes do not affect the
     * hide delay.
     */
    private val uiHideTime =
        clientConfigurationProvider.uiHideTime

    private var idCurrentAsset: String? = null
    private var typeCurrentAsset: String? = null
    private var DRMToken: String? = null

    /**
     * False between a first backward seek on live and three seconds after the player becomes
     * ready; while false, time-change events do not call updateUi.
     */
    private var isStartOverPlayerLoaded: Boolean = true
    /**
     * Chooses between showScrubBitmap and showScrubBitmapEdge in loadBitmapHandlerIfCan;
     * hideScrubBitmapRunnable returns it to NONE.
     */
    private var scrubStatus = ScrubStatus.NONE
    private var thumbnailJob: Job? = null

    /**
     * Main-looper handler that only carries the delayed scrub-thumbnail hide, so
     * removeCallbacksAndMessages(null) clears every pending hide at once.
     */
    private val bitmapHandler = Handler(Looper.getMainLooper())

    /**
     * Index 0 marks the pre-roll check and index 1 the mid-roll check; each flips to true once, so
     * displayAds asks adsPlayerHelper at most once per slot for the activity's lifetime.
     */
    private var isAdChecked: MutableList<Boolean> = mutableListOf(false, false)
    private var adShowing: Boolean = false

    // it contains the latest error event for the last play loaded
    private var latestErrorEvent: PlayerError = PlayerError()

    /**
     * These three values sync the start-over player after the first rewind on live: the target
     * offset from program start, the time of the click and the time the start-over asset began
     * loading.
     */
    private var firstBackward: Boolean = false
    private var currentTimeWhenClickBackwards = 0L
    private var currentTimeWhenStartOverAssetLoad = 0L
    private var isInPipMode: Boolean = false
    private val programHolderViewModel: ProgramHolderViewModel by inject()
    /**
     * One-shot seek target in the same units as iPlayer.seek; the ready listener applies it and
     * then clears it.
     */
    private var peekTo: Double? = null
    /**
     * Start and end of the current program in epoch milliseconds; their difference is the seek bar
     * range for live and start-over playback.
     */
    private var minDuration: Long = 0
    private var maxDuration: Long = 0
    private var currentProgress = 0

    private val playerProviderManager: IPlayerProvider by inject()

    private lateinit var adContainer: ImageView

    /**
     * Overwritten from AssetLive.sdkPlayer; setupPlayer asks playerProviderManager for a player of
     * this type.
     */
    private var playerSdkType: PlayerSdkType = PlayerSdkType.MEDIAKIND

    internal val favouriteChannelsFlow: FavouriteChannelsFlow by inject()

    private var sheet: InfoPageBottomSheet? = null

    /**
     * Any action other than ACTION_UP shows the controls unless an ad is playing; ACTION_UP
     * restarts the hide countdown. Returning false leaves the event to the view's own handling.
     */
    private val onTouchListener = View.OnTouchListener {
            view, event ->
        lastUiInteraction = currentTimeMillis()
        if (event.action != MotionEvent.ACTION_UP && !adShowing) {
            setControlsVisible(true)
            isUIDisplayed = true
        } else {
            startUiHiderTask()
        }
        false
    }

    /**
     * Posted with a 250 ms delay by resetState; it hides the scrub thumbnail and drops any other
     * pending hides that were queued by repeated calls.
     */
    private val hideScrubBitmapRunnable = Runnable {
        binding.scrubView.hide()
        bitmapHandler.removeCallbacksAndMessages(null)
        scrubStatus = ScrubStatus.NONE
    }

    /**
     * Keeps the controls visible while the channel or event lists scroll; a fling entering
     * SETTLING also queues the scrub thumbnail hide.
     */
    private val recyclerOnScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastUiInteraction = currentTimeMillis()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            lastUiInteraction = currentTimeMillis()
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> lastUiInteraction = currentTimeMillis()
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    resetState()
                }
            }
        }
    }

    private val nextEpisodeClick = View.OnClickListener {
        playNextEpisode()
    }

    // Seeks past the end of the intro, then stores the bookmark
    private val skipIntroOnClick = {
        (currentAsset as? AssetVod)?.vodInfo?.introPosition?.second?.toDoubleOrNull()?.let { introEnd ->
            binding.seekbar.progress = introEnd.plus(SEEKING_OFFSET).toInt()
            // Example: an intro end of 90000 puts both the seek bar and the player at 100000,
            // since SEEKING_OFFSET adds 10000; a non-numeric end gives null, skips the seek and
            // still stores the bookmark.
            iPlayer.seek(introEnd.plus(SEEKING_OFFSET))
        }
        setBookmark()
    }

    /**
     * NONE selects showScrubBitmap; FIRST and MIDDLE both select showScrubBitmapEdge in
     * loadBitmapHandlerIfCan.
     */
    enum class ScrubStatus {
        NONE,
        FIRST,
        MIDDLE,
    }

    /**
     * Reads the DUPLEX_LEVEL1_ALERT extra; an intent without it counts as false.
     */
    fun isLevel1Alert() = intent.getBooleanExtra(DUPLEX_LEVEL1_ALERT, false)

    /**
     * Clearing the title leaves the toolbar to show only the back button and menu items.
     */
    private fun setTopBar() {
        setSupportActionBar(binding.videoTopbar)
        supportActionBar?.title = null
    }

    /**
     * Picture-in-picture needs both the device feature and API 26 (O) or later; in every other
     * case playback is paused when the user leaves.
     */
    override fun onUserLeaveHint() {
        val supportsPiPMode = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        if (supportsPiPMode) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                iPlayer.enterPiPMode()
            } else {
                iPlayer.pause()
            }
        } else {
            iPlayer.pause()
        }
    }

    /**
     * Seek bar and labels become INVISIBLE so they keep their layout space, while both progress
     * bar views become GONE and collapse.
     */
    private fun setLoadingPreview(show: Boolean) {
        if(show) {
            binding.seekbar.visibility = View.INVISIBLE
            binding.durationLabelEnd.visibility = View.INVISIBLE
            binding.durationLabelInit.visibility = View.INVISIBLE
            binding.videoProgressBar.first.visibility = View.GONE
            binding.videoProgressBar.second.visibility = View.GONE
        } else {
            binding.seekbar.visibility = View.VISIBLE
            binding.durationLabelEnd.visibility = View.VISIBLE
            binding.durationLabelInit.visibility = View.VISIBLE
            binding.videoProgressBar.first.visibility = View.VISIBLE
            binding.videoProgressBar.second.visibility = View.VISIBLE
        }
    }

    /**
     * Any exception thrown while switching the video track is caught and ignored, so the activity
     * keeps running with the previous track.
     */
    override fun onQualityLevelChanged(qualityItem: Quality) {
        try {
            iPlayer.switchToSpecificVideoTrack(qualityItem)
        }catch (e: Exception) {

        }
    }

    /**
     * Returns false and never calls audioListener; audio choices go through the sheets opened from
     * the audio menu item.
     */
    override fun showAudioSelection(audioListener: (String?) -> Unit): Boolean {
        return false
    }

    /**
     * Returns false and never calls subtitleListener.
     */
    override fun showSubtitleSelection(subtitleListener: (Subtitle?) -> Unit): Boolean {
        return false
    }

    /**
     * True while a parental rating dialog is open; checkParentalRating will not open a second one,
     * and the ready listener pauses playback while it is set.
     */
    var prLevelDialogShowing = false

    /**
     * Built on the first call to showDialogChannelNotAllowed and shown again on later calls.
     */
    private var dialog: Dialog? = null

        /**
         * Locks the screen to landscape, following the sensor between the two landscape
         * orientations.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

    /**
     * In picture-in-picture all overlays and the sheet are hidden and isInPipMode is set for
     * onStop; on return the chrome, full-screen flags and the channel logo rule are restored. The
     * player gets the same notification in both cases.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(
            isInPictureInPictureMode,
            newConfig
        )
        if (isInPictureInPictureMode) {
            this.binding.exoOverlay.visibility = View.INVISIBLE
            setControlsVisible(false)
            this.binding.logo.visibility = View.GONE
            this.binding.tvTitlePlayer.visibility = View.INVISIBLE
            this.binding.backButton.visibility = View.INVISIBLE
            sheet?.dismiss()
            isInPipMode = true
        } else {
            this.binding.exoOverlay.visibility = View.VISIBLE
            setControlsVisible(true)
            hideSystemUI()
            // The channel logo is hidden for VOD and DVR content
            this.binding.logo.visibility =
                if (typeCurrentAsset == "VOD" || typeCurrentAsset == "DVR") View.GONE else View.VISIBLE
            this.binding.tvTitlePlayer.visibility = View.VISIBLE
            this.binding.backButton.visibility = View.VISIBLE
        }
        iPlayer.onPictureInPictureModeChanged(
            isInPictureInPictureMode,
            newConfig
        )
    }

    /**
     * setIntent comes first because the IDLE branch of the state observer reads the asset and its
     * extras from getIntent() again. Title and both lists are cleared so the previous channel's
     * rows do not stay visible. A missing or non-IAsset "asset" extra makes the cast throw.
     */
    override fun onNewIntent(intent: Intent?) {
        setIntent(intent)
        binding.tvTitlePlayer.text = ""
        if (::viewAdapter.isInitialized) viewAdapter.items = arrayListOf()
        if (::eventsAdapter.isInitialized) eventsAdapter.items = arrayListOf()

       val selectedItem = (intent?.extras?.get("asset") as IAsset)
        currentAsset = selectedItem
        DRMToken = currentAsset.drmToken
        videoActivityManager.currentAsset = currentAsset
        viewModel.refreshState(ViewState.IDLE)
        super.onNewIntent(intent)
    }

    /**
     * Order matters: setPlayerSdkType picks the SDK from the intent before initializePlayer
     * creates iPlayer, and addPlayerListener, configureAds, configureSeekBar and the click
     * listeners all use that player instance.
     */
    override fun initializeView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        ) // Prevents screenshots and screen recording
        setPlayerSdkType()
        initializePlayer()
        hideSystemUI()
        addPlayerListener()
        configureAds()
        configureSeekBar()
        configureClickListeners()
        configureRecycler()
        configureBackground()
        configureParentalRatingLevel()
    }

    /**
     * adContainer is set in every case because cancelImageAd and several observers touch it; the
     * ad list is passed to adsPlayerHelper only when VOD ads are enabled and the extra is an
     * AssetVod.
     */
    private fun configureAds() {
        adContainer = binding.playerLayout.ivPauseAd
        if (clientConfigurationProvider.hasVODAds()) {
            assetVod = this.intent?.extras?.get("asset") as? AssetVod
            assetVod?.apply {
                adsPlayerHelper.update(this.ads)
            }
        }
    }

    /**
     * AD_OPENED hides the controls and sets adShowing, which stops onTouchListener from showing
     * them; AD_CLOSED only clears the flag, so the controls return on the next touch.
     */
    override fun adsControlStates(adControlState: AdControlState) {
        when (adControlState) {
            AdControlState.AD_OPENED -> {
                setControlsVisible(false)
                isUIDisplayed = false
                adShowing = true
            }

            AdControlState.AD_CLOSED -> {
                adShowing = false
            }
        }
    }

    /**
     * A true "parental" extra counts as an already accepted rating, so checkParentalRating opens
     * no dialog for the first program.
     */
    private fun configureParentalRatingLevel() {
        isParentalChecked = this.intent.getBooleanExtra("parental", false)
    }

    /**
     * Initializes and configures the video player with the necessary UI and casting options.
     * Sets up the player, top bar, UI, and cast listener.
     */
    private fun initializePlayer() {
        setupPlayer()
        setTopBar()
        updateUi()
        setupCastListener()
    }

    /**
     * Initializes and configures the video player, UI elements, and ad settings.
     * This function sets up the player, prepares ad playback if required,
     * and hides unnecessary UI elements.
     */
    private fun setupPlayer() {
        // Retrieve the player instance based on the specified or default player type
        iPlayer = playerProviderManager.getPlayerByProvider(playerSdkType)

        // Set up the player with the context, ID of the current asset (if applicable), and player type
        playerView = iPlayer.setupPlayer(
            this,
            idCurrentAsset,
            null // No specific player type required for content playback
        )

        // Initialize audio and subtitle listener with the created player
        audioSubtitlesListener = iPlayer.getAudioListener()

        // Initialize quality listener with the created player
        qualityListener = iPlayer.getQualityListener()

        // Insert the playerView at the initial position in the parent layout
        playerView?.let {
            // Index 0 draws the video first, beneath the control views that are already children
            // of controlContainerParent.
            binding.controlContainerParent.addView(it, 0)
        }

        // Hide the Intercom interface if it's displayed
        intercomInterface.hideIntercom()

        // Configure the layout settings specific to the player type
        setPlayerLayout()

        // Set up dedicated player for ad playback if video ads are enabled
        if (clientConfigurationProvider.hasVODAds()) {
            // Configure the ad player view with context and specific playback type as "AD"
            playerAdView = adsPlayer.setupPlayer(
                this,
                null, // No content ID for ads
                "AD" // Specific identifier for ad player
            )

            // Add the ad player view to the ad container layout
            playerAdView?.let {
                binding.playerLayout.playerAdsView.addView(it, 0)
            }

            // Set up ad playback helper, linking it with the ad player and main player
            adsPlayerHelper.setup(
                this,
                this.binding,
                iPlayer,
                adsPlayer // Ad player instance
            )
        }

    }

    /**
     * Runs on the UI thread because player listeners may call it from other threads. It computes
     * currentPosition and totalDuration for one of three cases: live (program start to end in
     * epoch ms), start-over not live (start-over offset within the program), or VOD (player
     * position and duration). Example for live: a program from 20:00 to 21:00 gives a range of
     * 3,600,000; at 20:30 elapsed is 1,800,000, so progress is 1,800,000 of max 3,600,000.
     */
    private fun updateUi() {
        runOnUiThread {
            var currentPosition = 0
            var totalDuration = 1

            // When isLive() is unchanged, rewind is hidden first; every branch below sets its
            // visibility again from the computed position.
            if (live != iPlayer.isLive()) {
                live = iPlayer.isLive()
            } else {
                binding.exoRewind.visibility = View.GONE
            }

            if (live) {
                // The start-over menu item appears only on plain LIVE playback of a program with
                // start over enabled.
                startOverItem?.let { it.isVisible = (program?.isStartOverEnabled == true) && typeCurrentAsset == "LIVE" }
                // The live button shows only on a LIVE asset that is currently time-shifted,
                // meaning getTimeShift() is not 0.0.
                binding.liveButton.visibility = if (typeCurrentAsset == "LIVE") (if (iPlayer.getTimeShift() != 0.0) View.VISIBLE else View.GONE)  else View.GONE

                minDuration = viewModel.program.value?.start ?: 0
                maxDuration = viewModel.program.value?.end ?: 0

                viewModel.program.value?.let {
                    // With dynamic content the labels come from the player: 12-hour format adds
                    // the start-over offset to the program start, otherwise the live position is
                    // shown; without it the program's own formatted start and end are used.
                    if (clientConfigurationProvider.isAppManagerDynamicContent()) {

                        if (clientConfigurationProvider.hasUSTimeFormat()) {
                            binding.position.text = DateUtils.currentTimeTo12HourFormat(it.start + iPlayer.getSOPosition())
                            binding.duration.text = DateUtils.currentTimeTo12HourFormat(it.end)
                        } else {
                            binding.position.text = DateUtils.currentTimeInMillisToHoursMinutesSeconds(iPlayer.getLivePosition())
                            binding.duration.text = DateUtils.currentTimeInMillisToHoursMinutesSeconds(it.end)
                        }

                    } else {
                        binding.position.text = it.getFormattedStart()
                        binding.duration.text = it.getFormattedEnd()
                    }

                }

                // The range equals totalDuration, so the ratio below maps a millisecond offset
                // onto the same millisecond scale; an offset of 900,000 in a 3,600,000 range gives
                // progress 900,000.
                val durationRange = (maxDuration - minDuration).toDouble()
                totalDuration = durationRange.toInt()

                // Start over reported while live: the live button follows the time shift, and
                // now-and-next events are shown when configured.
                if (typeCurrentAsset == "LIVE_START_OVER") {
                    showStartOverUI(iPlayer.getTimeShift() != 0.0)

                    if (clientConfigurationProvider.showNowAndNextEventsOnStartOver()) {
                        binding.eventsView.visibility = View.VISIBLE
                    }
                }

                val elapsed = (DateUtils.getCurrentDateInMillis() - minDuration).toDouble()

                // Time-shifted playback measures progress from the live position; otherwise
                // progress follows the wall clock and secondaryProgress marks the live edge at the
                // same value.
                if (iPlayer.isTimeShift()) {
                    binding.exoFforward.visibility = if (iPlayer.getTimeShift() != 0.0) View.VISIBLE else View.GONE
                    currentPosition = ((iPlayer.getLivePosition() - minDuration) / durationRange * totalDuration).toInt()
                } else {
                    binding.exoFforward.visibility = View.GONE
                    currentPosition = (elapsed / durationRange * totalDuration).toInt()
                    binding.seekbar.secondaryProgress = currentPosition
                }

                // Progress beyond the range means the program has ended; the next program is
                // requested once and recoveringProgram blocks repeats until it arrives.
                if (currentPosition > totalDuration && !recoveringProgram) {
                    recoveringProgram = true // Avoid recovering program if it's already recovering
                    viewModel.getChannelProgram(currentAsset)
                }

                // Rewind is offered only when playback is past the program start and the program
                // allows start over.
                if (currentPosition <= 0) {
                    binding.seekbar.progress = 0
                    binding.exoRewind.visibility = View.GONE
                } else {
                    binding.exoRewind.visibility = if (program?.isStartOverEnabled == true) View.VISIBLE else View.GONE
                }
            } else  {
                // Start-over playback outside live mode: the range is again the program start to
                // end, but the thumb follows the player's start-over offset while
                // secondaryProgress marks the live edge.
                if (typeCurrentAsset == "LIVE_START_OVER") {
                    minDuration = viewModel.program.value?.start ?: 0
                    maxDuration = viewModel.program.value?.end ?: 0
                    binding.liveButton.visibility = if (iPlayer.getTimeShift() != 0.0) View.VISIBLE else View.GONE
                    startOverItem?.let { it.isVisible = program?.isStartOverEnabled == true }

                    // When no program is loaded yet, the catch-up program is requested; the cast
                    // requires the current asset to be an AssetLive.
                    viewModel.program.value?.let {
                        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                            if (clientConfigurationProvider.hasUSTimeFormat()) {
                                binding.position.text = DateUtils.currentTimeTo12HourFormat(it.start + iPlayer.getSOPosition())
                                binding.duration.text = DateUtils.currentTimeTo12HourFormat(it.end)
                            } else {
                                binding.position.text = DateUtils.currentTimeInMillisToHoursMinutesSeconds(iPlayer.getLivePosition())
                                binding.duration.text = DateUtils.currentTimeInMillisToHoursMinutesSeconds(it.end)
                            }
                        } else {
                            binding.position.text = it.getFormattedStart()
                            binding.duration.text = it.getFormattedEnd()
                        }
                    } ?: run {
                        // Recover program
                        viewModel.getCatchupProgram(currentAsset as AssetLive)
                    }

                    val durationRange = (maxDuration - minDuration).toDouble()
                    totalDuration = durationRange.toInt()
                    val elapsed = (DateUtils.getCurrentDateInMillis() - minDuration).toDouble()
                    binding.seekbar.secondaryProgress = (elapsed / durationRange * totalDuration).toInt()

                    // The start-over offset is treated as milliseconds from program start, as in
                    // the label computed above.
                    currentPosition = (iPlayer.getSOPosition() / durationRange * totalDuration).toInt()

                    if (currentPosition <= 0) {
                        binding.seekbar.progress = 0
                        binding.exoRewind.visibility = View.GONE
                    } else {
                        binding.exoRewind.visibility = View.VISIBLE
                        binding.exoFforward.visibility = View.VISIBLE
                    }

                } else {
                    // VOD values are milliseconds straight from the player, so the seek bar max is
                    // the duration and the labels format both values as full time strings.
                    currentPosition = iPlayer.getVODPosition()
                    totalDuration = iPlayer.getVODDuration()
                    if (currentPosition <= 0) {
                        binding.seekbar.progress = 0
                        binding.exoRewind.visibility = View.GONE
                    } else {
                        binding.exoRewind.visibility = View.VISIBLE
                        binding.exoFforward.visibility = View.VISIBLE
                    }

                    binding.seekbar.max = totalDuration
                    binding.position.text = DateUtils.millisecondsToFullTimeString(currentPosition.toLong())
                    binding.duration.text = DateUtils.millisecondsToFullTimeString(totalDuration.toLong())

                    // Skip-intro visibility and the next-episode countdown are both checked on
                    // every VOD time update.
                    checkSkipButtonVisibility(currentPosition)

                    checkNextEpisode(currentPosition, totalDuration)
                }
            }
            // Progress and max are applied once after the branches, overriding any earlier
            // progress reset.
            binding.seekbar.progress = currentPosition
            binding.seekbar.max = totalDuration

            if (iPlayer.isPlaying()) {
                binding.playbackButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_pause
                    )
                )
            } else {
                binding.playbackButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_play
                    )
                )
            }

            if (clientConfigurationProvider.hasVODAds()) {
                displayAds(currentPosition)
            }
        }
    }

    /**
     * duration falls back to 1 when the VOD asset or its duration is missing, which turns off both
     * checks. Example with duration 1000 and no bookmark: the first call checks the pre-roll ad,
     * and once position reaches 500 (1000 / 2) the mid-roll ad is checked, provided the bookmark
     * is at or before 500. Before each check the current position is stored on the asset as its
     * bookmark.
     */
    private fun displayAds(position: Int) {
        val duration = assetVod?.duration?.toInt() ?: 1

        if (duration > 1) {
            if (position >= 0 && !isAdChecked[0]) {
                isAdChecked[0] = true
                if (bookmarkPosition == 0L) {
                    currentAsset.bookmarkPosition = position.toString()
                    adsPlayerHelper.checkPreRollAd()
                }
            }

            if (position >= duration / 2 && !isAdChecked[1]) {
                isAdChecked[1] = true
                if (bookmarkPosition <= duration / 2) {
                    currentAsset.bookmarkPosition = position.toString()
                    adsPlayerHelper.checkMidRollAd()
                }
            }

        }
    }

    /**
     * Hands the asset back to videoActivityManager, which drives the load through the view model.
     */
    override fun loadAsset() {
        videoActivityManager.setCurrentAsset(currentAsset)
    }

    /**
     * Reads the asset from the intent extras rather than currentAsset; when that extra is not an
     * AssetVod no skip buttons are evaluated.
     */
    private fun checkSkipButtonVisibility(progress: Int) {
        val asset: AssetVod? = (intent?.extras?.get("asset") as? AssetVod)

        asset?.let { binding.skipButtonView.checkShowButtons(progress, it.vodInfo) }
    }

    private fun initiateLiveUrl(asset: IAsset) {
        viewModel.getLiveUrl(asset)
    }

    /**
     * When currentProgress is 0 or equal to the program's percentage, the program percentage is
     * adopted with no offset. Example: start S, duration 3,600,000, percentage 25 gives S +
     * 900,000 plus the start-over offset. Otherwise offset is (progressPercentage −
     * currentProgress) × duration, subtracted from currentProgress before scaling.
     */
    private fun calculateProgress(program: Program): Long {
        val duration = program.end - program.start

        val offset : Long = if (currentProgress == program.progressPercentage || currentProgress == 0) {
            currentProgress = program.progressPercentage
            0L
        } else {
            (program.progressPercentage * duration) - (currentProgress * duration)

        }

        return program.start + (duration * (currentProgress - offset) / 100) + iPlayer.getSOPosition()
    }

    /**
     * The next asset is requested once when playback enters the last BINGE_COUNTDOWN milliseconds
     * (20000 by default). Example: duration 1,800,000 triggers at 1,780,000. Seeking back before
     * that point clears nextEpisodeShown so the request can happen again.
     */
    private fun checkNextEpisode(positionMs: Int, durationMs: Int) {
        if (!nextEpisodeShown && !isNextEpisodeDisplayed && checkCustomNextEpisodeRequirements(positionMs, durationMs)) {
            nextEpisodeShown = true
            viewModel.getNextAsset()
        } else if (nextEpisodeShown && positionMs < durationMs - preferenceService.getPreference("BINGE_COUNTDOWN", 20000L)) {
            nextEpisodeShown = false
        }
    }

    private fun checkCustomNextEpisodeRequirements(positionMs: Int, durationMs: Int): Boolean {
        // durationMs > 0 keeps the check from passing before the duration is known, since any
        // position is at least 0 − countdown.
        return durationMs > 0 && positionMs >= durationMs - preferenceService.getPreference("BINGE_COUNTDOWN", 20000L)
    }

    /**
     * Display the next episode countdown item
     */
    private fun setNextEpisodeVisible(visible: Boolean) {
        // The countdown is the shorter of the preference in seconds and the time left before
        // duration minus one second. Example: duration 1,800,000 and position 1,790,000 leave
        // (1,799,000 − 1,790,000) / 1000 = 9, so with a preference of 20 the countdown runs 9
        // seconds.
        val maxBacountDownSeconds =
            preferenceService.getPreference("BINGE_COUNTDOWN", 20000L) / 1000

        val time = iPlayer.getVODDuration() - 1000
        val timeRemaining = (time - iPlayer.getVODPosition()) / 1000

        val bingeCountDownSeconds = min(maxBacountDownSeconds, timeRemaining.toLong())

        with(binding) {
            // The hider is stopped in both directions so the overlay and controls are not hidden
            // by the timer mid-countdown.
            stopUiHiderTask()

            if (visible) {
                countDownTimer = NextEpisodeCountDownTimer(
                    this,
                    this@VideoActivity,
                    TimeUnit.SECONDS.toMillis(bingeCountDownSeconds),
                    TimeUnit.SECONDS.toMillis(1)
                ).apply { start() }
            } else {
                countDownTimer.cancel()
            }

            isNextEpisodeDisplayed = visible

            // View changes are posted to the main looper so the method can be called from player
            // callback threads; the trickplay and now-and-next bars are hidden while the overlay
            // shows.
            Handler(Looper.getMainLooper()).post {
                controls.visible(visible)
                nextEpisode.visible(visible)
                tickPlay.visibility = if (visible) View.GONE else View.VISIBLE
                nowAndNextTrickplay.visibility = if (visible) View.GONE else View.VISIBLE
                exoOverlay.visible(visible)
                recyclerview.visible(visible)
                video.visible(visible)
            }
        }
    }

    /**
     * Called from onResume, onPause and onStop as well as setup, so the player view is re-centred
     * and full-size after each lifecycle change; in RTL layouts the mirrored swipe hint replaces
     * the default one.
     */
    private fun setPlayerLayout() {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        playerView?.layoutParams = layoutParams

        binding.exoFforward.setImageResource(R.drawable.ic_forward_10)
        binding.exoRewind.setImageResource(R.drawable.ic_rewind_10)
        if (rtlUtils.isRTL(applicationContext)) {
            binding.tvSwipe.visibility = View.GONE
            binding.tvSwipeRtl.visibility = View.VISIBLE
        }
    }

    /**
     * Each call queues another hide 250 ms later; the first one to run clears the others.
     */
    private fun resetState() {
        bitmapHandler.postDelayed(hideScrubBitmapRunnable, 250)
    }

    /**
     * Returns the x coordinate that centres the thumbnail over the thumb. Example: seek bar left
     * 100, right 1100, max 3,600,000, position 1,800,000 and a 200 px thumbnail give 100 − 100 +
     * 1,800,000 × 1000 / 3,600,000 = 500.
     */
    fun getThumbnailPosition(
        position: Int
    ): Float {
        val max: Int = binding.seekbar.max
        val sliderPos: Int = position
        val seekableWidth = (binding.seekbar.right - binding.seekbar.left).toFloat()
        val offset = DeviceUtils.getViewWidth(binding.scrubView) / 2
        return binding.seekbar.left - offset + sliderPos * seekableWidth / max
    }

    /**
     * Cancelling the previous job means only the latest drag position loads a thumbnail. The frame
     * is fetched on the IO dispatcher and the view is updated back on Main.
     */
    private fun loadBitmapHandlerIfCan() {
        cancelThumbnailJob()

        thumbnailJob = CoroutineScope(Dispatchers.IO).launch {
            val newPosition: Int = binding.seekbar.progress
            val scrubBitmap = loadBitmapIfAvailable(newPosition)

            when (scrubStatus) {
                ScrubStatus.NONE -> {
                    withContext(Dispatchers.Main) {
                        showScrubBitmap(
                            scrubBitmap,
                            this@VideoActivity,
                            newPosition
                        )
                    }

                }

                ScrubStatus.FIRST,
                ScrubStatus.MIDDLE,
                -> {
                    withContext(Dispatchers.Main) {
                        showScrubBitmapEdge(
                            scrubBitmap,
                            this@VideoActivity,
                            newPosition
                        )
                    }
                }
            }
        }
    }

    private suspend fun loadBitmapIfAvailable(
        newPosition: Int
    ) = iPlayer.getScrub(newPosition)

    // Registers the listeners on the player, which update the UI and react to playback events.
    private fun addPlayerListener() {
        // Time events are ignored while a start-over player loaded by a backward seek is still
        // settling.
        iPlayer.addTimeChangeListener {
            if (isStartOverPlayerLoaded) {
                updateUi()
            }
        }
        iPlayer.addSourceLoaderListener {
            runOnUiThread {
                binding.loading.visibility = View.VISIBLE
            }
            updateUi()
        }
        // Runs when a source becomes ready: it sets up menu items, applies any pending seek
        // target, syncs a start-over load after a rewind, clears the spinner, then seeks to the
        // bookmark and pauses if a parental dialog is open.
        iPlayer.addReadyStateListener(binding.root.context) {
            runOnUiThread {
                if (currentAsset is AssetLive) {
                    // The favourite icon appears only for channels present in the list without
                    // ghost channels, and its state comes from the full favourites list.
                    val isVisibleFavIcon = favChannelsWithoutGhost.any { it.id == currentAsset.idAsset }
                    if (favChannels.isNotEmpty() && isVisibleFavIcon) {

                        favItem?.isVisible = true
                        swapFavIcon(favChannels.find { it.id == currentAsset.idAsset }?.isFavourite ?: false)
                    }
                } else if (currentAsset is AssetVod) {
                }
                binding.playbackButton.visibility = if (typeCurrentAsset != "LIVE") View.VISIBLE else View.GONE
                if (clientConfigurationProvider.hasInfoIconGone() && (typeCurrentAsset == "LIVE" || typeCurrentAsset == "LIVE_CATCHUP" || typeCurrentAsset == "LIVE_START_OVER")) {
                    infoItem?.isVisible = false
                } else {
                    infoItem?.isVisible = currentAsset.titleAsset.isNotEmpty()
                }
                audioItem?.isVisible = audioSubtitlesListener.canChangeAudio()
                audioSubtitlesListener.resetSelectedAudio()
                peekTo?.let {
                    iPlayer.seek(it)
                    peekTo = null
                }
                if (clientConfigurationProvider.hasQualityOptions()) {
                    qualityItem?.isVisible = qualityListener.canChangeQuality()
                }
                // Example: a rewind 30 minutes into a one-hour program stores 1,800,000 − 40,000 =
                // 1,760,000; if the load took 2 s, 2 × 10000 is subtracted, giving 1,740,000, and
                // dividing then multiplying by the 3,600,000 range keeps 1,740,000 for both
                // secondaryProgress and the seek.
                if (firstBackward) { // Sync the start over player with the position chosen when going backwards
                    // seconds elapsed since the start over asset was loaded
                    val delta = (currentTimeMillis() - currentTimeWhenStartOverAssetLoad) / 1000
                    // duration of start over asset player
                    val duration = (maxDuration - minDuration).toDouble()
                    var newStartOverPosition = currentTimeWhenClickBackwards.toDouble()
                    newStartOverPosition -= delta * 10000.0
                    newStartOverPosition /= duration
                    newStartOverPosition *= duration.toInt()
                    binding.seekbar.secondaryProgress = newStartOverPosition.asNaturalNumber().toInt()
                    iPlayer.seek(newStartOverPosition.asNaturalNumber().toDouble())
                    firstBackward = false
                }
                binding.loading.visibility = View.GONE
                // The handler is created inside runOnUiThread, so it uses the main looper;
                // time-driven UI updates resume three seconds after readiness.
                android.os.Handler().postDelayed({
                    isStartOverPlayerLoaded = true
                }, 3000)
            }
            if (bookmarkPosition > 0) {
                iPlayer.seek(bookmarkPosition.toDouble())
            }
            if (prLevelDialogShowing) {
                iPlayer.pause()
            }
        }
        // Menu visibility is refreshed on play because audio and quality options are only known
        // once tracks are available.
        iPlayer.addPlayListener {
            if (clientConfigurationProvider.hasInfoIconGone() && (typeCurrentAsset == "LIVE" || typeCurrentAsset == "LIVE_CATCHUP" || typeCurrentAsset == "LIVE_START_OVER")) {
                infoItem?.isVisible = false
            } else {
                infoItem?.isVisible = currentAsset.titleAsset.isNotEmpty()
            }
            audioItem?.isVisible = audioSubtitlesListener.canChangeAudio()
            if (clientConfigurationProvider.hasQualityOptions()) {
                qualityItem?.isVisible = qualityListener.canChangeQuality()
            }
            updateUi()
        }
        // Pausing stops the periodic bookmark task for non-live content; the position itself is
        // stored by onPause and explicit seeks.
        iPlayer.addPauseListener {
            stopBookmarkTask()
            updateUi()
        }
        iPlayer.addStallEndedListener {
            updateUi()
            runOnUiThread {
                binding.loading.visibility = View.GONE
            }
        }
        iPlayer.addStallStartedListener {
            updateUi()
            runOnUiThread {
                binding.loading.visibility = View.VISIBLE
            }
        }
        iPlayer.addSeekListener {
            updateUi()
        }
        iPlayer.addEndedListener {
            updateUi()
            // && binds tighter than ||, so playback closes or goes to post-roll when no next
            // episode is pending at all, or when nextAsset is null; otherwise the next episode
            // starts.
            if (!isNextEpisodeDisplayed && !nextEpisodeShown || nextAsset == null) {
                runOnUiThread {
                    if (clientConfigurationProvider.hasVODAds()) {
                        adsPlayerHelper.checkPostRollAd()
                    } else {
                        onBackPressed()
                    }
                }
            } else {
                playNextEpisode()
            }
        }
        iPlayer.addTimeShiftedListener()

        // The new token arrives through the accountInfo observer, which reloads the player or
        // reports latestErrorEvent.
        iPlayer.addOnErrorLicenseListener {
            viewModel.refreshToken()
        }

        // The error stays visible for three seconds before the activity goes back.
        iPlayer.addOnErrorNetworkListener {
            showErrorMessage(R.string.network_constraint_error)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ onBackPressed() }, TimeUnit.SECONDS.toMillis(3))
        }
    }

    /**
     * Dragging seeks immediately only on non-live content, loads a scrub thumbnail and stops the
     * hider so the controls stay up while dragging.
     */
    private fun configureSeekBar() {
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                if (fromUser && !iPlayer.isLive()) {
                    iPlayer.seek(progress.toDouble())
                    loadBitmapHandlerIfCan()
                    stopUiHiderTask()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // For live without time shift, the live edge is computed on the bar's scale. Example:
            // program 20:00–21:00 at 20:30 gives 1,800,000; releasing at 1,200,000 starts
            // start-over at that offset, while releasing at or past the edge only seeks on
            // catch-up. With time shift, the seek target is program start plus progress minus
            // (live position + time shift).
            override fun onStopTrackingTouch(bar: SeekBar) {
                val diff = ((maxDuration - minDuration)).toDouble()
                if (iPlayer.isLive() && !iPlayer.isTimeShift()) {
                    var currentPosition = if ((typeCurrentAsset == "LIVE_CATCHUP")) {
                        (minDuration + bar.progress).toDouble()
                    } else {
                        (DateUtils.getCurrentDateInMillis() - minDuration).toDouble()
                    }
                    if (iPlayer.isTimeShift()) {
                        currentPosition = iPlayer.getVODPosition().toDouble()
                    }

                    val positions = (currentPosition / diff * diff.toInt()).toInt()
                    if (bar.progress.toDouble() < positions) {
                        startOver(currentAsset as AssetLive, program, bar.progress.toDouble())
                        startUiHiderTask()
                    } else {
                        if (typeCurrentAsset == "LIVE_CATCHUP") {
                            iPlayer.seek(
                                bar.progress.toDouble()
                            )
                        }
                        startUiHiderTask()
                    }
                    setBookmark()
                } else if (iPlayer.isTimeShift()) {
                    iPlayer.seek(
                        (minDuration + bar.progress).toDouble() - (iPlayer.getLivePosition() + iPlayer.getTimeShift())
                    )
                    startUiHiderTask()
                    setBookmark()
                } else {
                    startUiHiderTask()
                    setBookmark()
                }
            }
        })

        val progressBarColor = getColor(R.color.progressBarColor)
        val progressBarColorStateList = ColorStateList.valueOf(progressBarColor)
        binding.seekbar.progressTintList = progressBarColorStateList
        binding.seekbar.thumbTintList = progressBarColorStateList
    }

    private fun configureClickListeners() {
        binding.playbackButton.setOnClickListener {
            if (iPlayer.isPlaying()) {
                displayImageAd()
                iPlayer.pause()
                // isCurrentWindowSeekable returns an Int; the forward button is shown after
                // pausing when it is 0 and the content is not live.
                if ((iPlayer.isCurrentWindowSeekable() != 0).not() && !live) {
                    binding.exoFforward.visibility = View.VISIBLE
                }
            } else {
                // A play press before the source is loaded calls pause instead of play.
                if (!iPlayer.isLoaded()) {
                    iPlayer.pause()
                } else {
                    cancelImageAd()
                    iPlayer.play()
                }
            }
        }

        binding.exoFforward.setOnClickListener { seekForward() }

        binding.exoRewind.setOnClickListener { seekBackward() }

        // Finishes directly instead of using onBackPressed and brings the intercomInterface
        // overlay back.
        binding.backButton.setOnClickListener {
            finish()
            intercomInterface.showIntercom()
        }

        binding.playbackButton.setOnTouchListener(onTouchListener)

        binding.seekbar.setOnTouchListener(onTouchListener)

        // Blocks seek bar touches on live content unless start over is available
        binding.seekbar.setOnTouchListener {_,_->
            lastUiInteraction = currentTimeMillis()
            // Returning true consumes the touch and blocks the seek bar: LIVE content with no
            // program, a program without start over, or a channel without stovService; in other
            // cases the SeekBar handles the touch itself.
            typeCurrentAsset == "LIVE" && (program == null || !program!!.isStartOverEnabled || currentAsset.activeServices.stovService.not())
        }

        binding.controlContainerParent.setOnTouchListener(onTouchListener)
        // Consumes every touch on the dismiss area, hiding the controls and the next-episode
        // overlay if either is showing.
        binding.dismissContent.setOnTouchListener { _, _ ->
            if (isUIDisplayed) {
                isUIDisplayed = false
                setControlsVisible(false)
            }
            if (isNextEpisodeDisplayed) {
                setNextEpisodeVisible(false)

            }
            true
        }
        // Does nothing when the menu has not been inflated yet; onCreateOptionsMenu installs the
        // same listener.
        startOverItem?.setOnMenuItemClickListener {
            startOver(currentAsset)
            true
        }

        // Cliquer
        binding.liveButton.setOnClickListener {
            // Returns playback to the live channel: stores the bookmark, marks the asset LIVE,
            // reloads the now-and-next events and hides the start-over UI. updateLiveButtonTarget
            // replaces this listener after a channel change.
            setBookmark()
            typeCurrentAsset = "LIVE"
            currentAsset.type = "LIVE"
            videoActivityManager.currentAsset = currentAsset
            viewModel.getEvents(
                idCurrentAsset,
                clientConfigurationProvider.nowAndNextProgramsRequestStartDate,
                clientConfigurationProvider.nowAndNextProgramsRequestEndDate
            )
            showStartOverUI(false)
        }
        binding.nextEpisode.setOnClickListener(nextEpisodeClick)
        binding.skipButtonView.setOnClickSkipIntro(skipIntroOnClick)
    }

    private fun displayImageAd() {

        if (clientConfigurationProvider.hasLiveAds()) {
            val program = currentAsset.program
            val channelId = program?.channelId
            val programEnd = program?.end
            val programStart = program?.start
        }
    }

    private fun cancelImageAd() {
        // Hides the pause-ad image when playback resumes.
        adContainer.visibility = View.GONE
    }

    private fun seekForward() {
        lastUiInteraction = currentTimeMillis()
        // On live without time shift, the live position is a negative offset behind the edge.
        // Example: −25,000 + 10,000 = −15,000 becomes the new time shift, while −5,000 + 10,000 =
        // 5,000 is past the edge, so the shift is reset to 0 and forward is hidden.
        if (iPlayer.isLive() && !iPlayer.isTimeShift()) {
            val livePosition : Double= (iPlayer.getLivePosition() + 10000).toDouble()

            if (livePosition > 0) {
                iPlayer.setTimeShift(0.0)
                binding.exoFforward.visibility = View.GONE
                setBookmark()
            } else {
                iPlayer.setTimeShift(livePosition)
                setBookmark()
            }
        } else {
            if (iPlayer.isLive() && iPlayer.isTimeShift()) {
                iPlayer.setTimeShift(10000.0, true)
                setBookmark()
            } else {
                // Within 40 s of the live edge, forward jumps to live instead. Example: progress
                // 1,770,000 + 40,000 exceeds secondaryProgress 1,800,000, so the live button is
                // clicked.
                if (typeCurrentAsset == "LIVE_START_OVER" && binding.seekbar.progress  + 40 * 1000 > binding.seekbar.secondaryProgress) {
                    binding.liveButton.performClick()
                } else {
                    iPlayer.seek((iPlayer.getVODPosition() + 10000).toDouble())
                }
                setBookmark()
            }
        }
    }

    private fun seekBackward() {
        lastUiInteraction = currentTimeMillis()
        // The first rewind on live loads a start-over player 40 s behind now, measured from
        // program start. Example: a program that began 30 minutes ago gives 1,760,000.
        // firstBackward lets the ready listener sync the new player, and isStartOverPlayerLoaded
        // pauses UI updates meanwhile.
        if (iPlayer.isLive() && !iPlayer.isTimeShift() && !firstBackward) {
            isStartOverPlayerLoaded = false
            if (!live) {
                binding.exoFforward.visibility = View.VISIBLE
            }
            firstBackward = true
            currentTimeWhenClickBackwards =
                (currentTimeMillis() - (program?.start ?: 0L) - 40 * 1000)
            startOver(currentAsset, program, currentTimeWhenClickBackwards.toDouble())
            setBookmark()
        } else {
            if (iPlayer.isLive() && iPlayer.isTimeShift()) {
                iPlayer.setTimeShift(10000.0)
                setBookmark()
            } else {
                // VOD rewinds 10 s, except while the start-over sync from the first rewind is
                // still pending.
                if (!firstBackward) {
                    iPlayer.seek((iPlayer.getVODPosition() - 10000).toDouble().asNaturalNumber())
                }
                setBookmark()
            }
        }
    }

    /**
     * Only one hide task exists at a time; it checks every 250 ms starting immediately. Example:
     * with uiHideTime 5000 the controls hide within about 250 ms after 5 s without interaction.
     */
    private fun startUiHiderTask() {
        stopUiHiderTask()

        val task = object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's thread. It hides the controls on the UI thread once
                // more than uiHideTime ms have passed since lastUiInteraction.
                if (currentTimeMillis() - lastUiInteraction > uiHideTime) {
                    val current = this
                    runOnUiThread {
                        // The identity check drops a hide queued by a task that was replaced in
                        // the meantime; setControlsVisible(false) then cancels this task, so it
                        // hides only once.
                        if (uiHideTask === current) {
                            this@VideoActivity.setControlsVisible(false)
                            this@VideoActivity.isUIDisplayed = false
                            resetState()
                        }
                    }
                }
            }
        }
        uiHideTask = task


        uiHideTimer.scheduleAtFixedRate(task, 0, 250)
    }

    /**
     * Showing restarts the hide countdown and hiding stops it; view changes are posted to the main
     * looper because the hider calls this from its runnable.
     */
    fun setControlsVisible(visible: Boolean) {
        if (visible) startUiHiderTask() else stopUiHiderTask()
        resetState()
        Handler(Looper.getMainLooper()).post {
            binding.controls.visible(visible)
            binding.exoOverlay.visible(visible)
            binding.recyclerview.visible(visible)
            binding.video.visible(visible)
        }
    }

    /**
     * Cancels only the task; the Timer stays usable for the next startUiHiderTask.
     */
    private fun stopUiHiderTask() {
        if (uiHideTask != null) {
            uiHideTask?.cancel()
            uiHideTask = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun configureChannelLayout() {
        binding.apply {
            // A touch animates the channel drawer open when its offset is 0 and closed otherwise,
            // with directions swapped for RTL; returning false lets SwipeLayout handle the gesture
            // too.
            channelsLayout.setOnTouchListener { _, _ ->
                if (channelsLayout.offset == 0) {
                    if (rtlUtils.isRTL(applicationContext)) {
                        channelsLayout.animateSwipeLeft()
                    } else {
                        channelsLayout.animateSwipeRight()
                    }
                } else {
                    if (rtlUtils.isRTL(applicationContext)) {
                        channelsLayout.animateSwipeRight()
                    } else {
                        channelsLayout.animateSwipeLeft()
                    }
                }
                false
            }

            channelsLayout.setOnSwipeListener(
                object : SwipeLayout.OnSwipeListener {
                    override fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
                    override fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
                    override fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {
                        lastUiInteraction = currentTimeMillis()
                        // The player controls are shown only when the drawer is back at offset 0.
                        if (channelsLayout.offset == 0) {
                            controlContainerParent.visibility = View.VISIBLE
                        } else {
                            controlContainerParent.visibility = View.GONE
                        }
                    }
                    override fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
                }
            )
            if (clientConfigurationProvider.nowAndNextProgramsHaveSwipeTop()) {
                // Vertical flings on the now-and-next bar slide it up or down
                nowAndNextTrickplay.setOnTouchListener(
                    object : View.OnTouchListener {
                        private val gestureDetector = GestureDetector(
                            applicationContext,
                            object : GestureDetector.SimpleOnGestureListener() {
                                // Returning true from onDown is needed for GestureDetector to keep
                                // tracking the gesture and report the fling.
                                override fun onDown(e: MotionEvent): Boolean = true

                                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                                    if (e1 == null) return false
                                    // A smaller y at the end means an upward fling, which raises
                                    // the bar; otherwise it slides down.
                                    if (e2.y < e1.y) onSwipeTop() else onSwipeBottom()
                                    return true
                                }
                            }
                        )

                        override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
                    }
                )
            }
        }
    }

    /**
     * Switches to another channel: the live info result comes back through stateLiveInfo, the
     * current session is closed first, and the live button is pointed at the new channel.
     */
    internal fun changeProgram(iAsset: IAsset) {
        typeCurrentAsset = "LIVE"
        viewModel.getLiveInfo(iAsset)
        viewModel.setStartOverVisibility(true)
        sessionManagerInterface.closeSession()
        showStartOverUI(false)
        updateLiveButtonTarget(iAsset)
    }

    /**
     * Builds the three lists (channels, now-and-next events, episodes) and pads the channel list
     * to a one-row window. Example: height 1080, fast_channel_bottom 200, logo 100, margin 10 give
     * paddingBottom 200 − 50 − 10 = 140 and paddingTop 1080 − 140 − 100 − 20 = 820, leaving 120
     * px, one logo plus two margins.
     */
    @Suppress("LongMethod")
    fun configureRecycler() {
        episodesAdapter = PlayerSeasonsAdapter { videoActivityManager.setCurrentAsset(it) }
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val paddingBottom = (resources.getDimensionPixelSize(R.dimen.fast_channel_bottom) - resources.getDimensionPixelSize(R.dimen.channel_logo_height) / 2 - resources.getDimensionPixelSize(R.dimen.channel_margin_top_bottom))
        val paddingTop = metrics.heightPixels - paddingBottom - resources.getDimensionPixelSize(R.dimen.channel_logo_height) - resources.getDimensionPixelSize(R.dimen.channel_margin_top_bottom) * 2

        binding.fadingEdgeLayout.setFadeEdges(true, false, true, false)
        binding.fadingEdgeLayout.setFadeSizes(
            resources.getDimensionPixelSize(R.dimen.fast_channel_fade),
            0,
            resources.getDimensionPixelSize(R.dimen.fast_channel_fade),
            0
        )

        viewManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        eventsManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        episodesManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // SNAP_TO_ANY scrolls only as far as needed to bring the target row into view.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_ANY
        }
        // Scrolls back to the first visible row so the list settles on a full row, and counts as
        // UI interaction.
        scrollRunnable = Runnable {
            val firstVisible = viewManager.findFirstVisibleItemPosition()
            smoothScroller.targetPosition = firstVisible
            viewManager.startSmoothScroll(smoothScroller)
            lastUiInteraction = currentTimeMillis()
        }

        viewAdapter =
            AssetAdapter(
                { asset ->
                    isParentalChecked = false
                    val parentalRatingCheck =
                        ParentalRatingCheck(
                            this,
                            {
                                isParentalChecked = true
                                prLevelDialogShowing = false
                                changeProgram(asset)
                            },
                            {
                                prLevelDialogShowing = false
                            }
                        )
                    if (!isParentalChecked) {
                        prLevelDialogShowing = true
                        hideSystemUI()
                        iPlayer.pause()
                        parentalRatingCheck.checkRating(
                            asset.prlevel,
                            false,
                            binding.root,
                            this,
                            true
                        )
                    } else {
                        changeProgram(asset)
                    }
                },
                isFastChannel = true,
                getProgramFlow = {
                    programHolderViewModel.getProgramFlow(it)
                }
            )
        eventsAdapter = EventVideoAdapter(
            {
                // Both event callbacks act only when events are configured as clickable; each
                // copies the live asset with the tapped program as its only program, one
                // requesting a catch-up license and the other opening the info page.
                if (clientConfigurationProvider.arePlaybackScreenEventsClickable()) {
                    val asset = (currentAsset as AssetLive).copy(programs = listOf(it))
                    viewModel.getCatchUpLicense(it, asset)
                }
            },
            {
                if (clientConfigurationProvider.arePlaybackScreenEventsClickable()) {
                    val asset = (currentAsset as AssetLive).copy(programs = listOf(it))
                    navigator.goToInfoPage(asset)
                }
            },
            { onSwipeTop() },
            { onSwipeBottom() },
            clientConfigurationProvider.nowAndNextProgramsHaveSwipeTop()
        )

        binding.recyclerview.apply {
            addOnScrollListener(recyclerOnScrollListener)
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
            // Keeps the existing start and end padding and applies the computed top and bottom.
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        binding.eventsView.apply {
            addOnScrollListener(recyclerOnScrollListener)
            layoutManager = eventsManager
            adapter = eventsAdapter
        }
        binding.episodesLayout.apply {
            playerSeasonsRecycler.layoutManager = episodesManager
            playerSeasonsRecycler.adapter = episodesAdapter

            close.setOnClickListener {
                root.visibility = View.GONE
            }
        }

        configureChannelLayout()
    }

    /**
     * Replaces the live button listener so that returning to live loads the newly chosen channel
     * with its guard-time position reset to 0.
     */
    private fun updateLiveButtonTarget(asset: IAsset) {
        binding.liveButton.setOnClickListener {
            setBookmark()
            typeCurrentAsset = "LIVE"
            currentAsset.type = "LIVE"
            asset.type = "LIVE"
            viewModel.getLiveInfo(asset)
            asset.guardTimeUIPosition = 0
            viewModel.setCurrentAsset(asset)
            showStartOverUI(false)
        }
    }

    fun onSwipeTop() {
        lastUiInteraction = currentTimeMillis()
        // translationY 0 brings the now-and-next bar back to its laid-out position.
        ObjectAnimator.ofFloat(binding.nowAndNextTrickplay, "translationY", 0f).apply { duration = NOW_AND_NEXT_ANIMATION }.start()
    }

    fun onSwipeBottom() {
        lastUiInteraction = currentTimeMillis()
        // Slides the bar down by 50 dp; at a density of 3.0 that is 150 px.
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NOW_AND_NEXT_TRANSLATION, resources.displayMetrics)
        ObjectAnimator.ofFloat(binding.nowAndNextTrickplay, "translationY", value).apply { duration = NOW_AND_NEXT_ANIMATION }.start()
    }

    fun startOver(assetLive: IAsset, program: Program? = null, startTime: Double? = null) {
        // Only an AssetLive reloads its live program and hides the pause-ad image; other asset
        // types do nothing here.
        if (assetLive is AssetLive) {
            iPlayer.reloadLiveProgram()
            adContainer.visibility = View.GONE
        }
    }

    // subscribe() wires the view model's live data to the screen: account,
    // episodes, state, selection, start-over, channels, events, programs, next
    // episode and wishlist updates.
    override fun subscribe() {
        // After a token refresh, an accepted token unloads the source and resets to IDLE so the
        // whole load runs again; a rejected one reports the stored error and closes the player.
        viewModel.accountInfo.observe(this) {
            if (iPlayer.updateToken(it.accessToken)) {
                reloadPlayerAfterRefreshToken()
            } else {
                sendError(latestErrorEvent)
            }
        }
        viewModel.allEpisodes.observe(this) { allEpisodes ->
            if (allEpisodes.isNotEmpty()) {
                if (allEpisodes.size > 1) {
                    // sortBy sorts the list in place by each pair's first value; only the first
                    // group's entries are checked for the currently playing episode.
                    allEpisodes.sortBy { it.first }
                }
                allEpisodes.firstOrNull()?.second?.forEach {
                    if (it.idAsset == currentAsset.idAsset) {
                        it.selectedEpisode = true
                    }
                }
                episodesAdapter.setItems(allEpisodes)
                tvodItem?.isVisible = clientConfigurationProvider.hasEpisodeInfoPage()
            }
        }
        viewModel.state.observe(this) {
            when (it) {
                // IDLE re-reads everything from the intent; type and id keep their previous values
                // when the extras are empty.
                ViewState.IDLE -> {
                    viewModel.setStartOverVisibility(false)
                    currentAsset = intent?.extras?.get("asset") as IAsset
                    val type = currentAsset.type
                    if (!type.isNullOrEmpty()) typeCurrentAsset = type
                    DRMToken = intent.getStringExtra("drm-token")
                    val id = intent.getStringExtra("id")
                    if (!id.isNullOrEmpty()) idCurrentAsset = id
                    if (typeCurrentAsset == LIVE) {
                        videoActivityManager.setCurrentAsset(currentAsset)
                        currentAsset.idAsset?.let { assetLiveID ->
                            if (assetLiveID.isNotEmpty()) {
                                idCurrentAsset = assetLiveID
                            }
                        }
                        // The "live" extra decides whether the start-over option is offered on
                        // this channel.
                        val startOver = intent.getBooleanExtra("live", false)
                        viewModel.setStartOverVisibility(startOver)
                        viewModel.getChannels(currentAsset as AssetLive, DRMToken)
                        viewModel.getEvents(
                            idCurrentAsset,
                            clientConfigurationProvider.nowAndNextProgramsRequestStartDate,
                            clientConfigurationProvider.nowAndNextProgramsRequestEndDate
                        )
                        showStartOverUI(false)

                        favViewModel.getFavouriteChannelsAndFavourites()
                        favViewModel.getFavouriteChannelsAndFavouritesWithoutGhostChannels()
                    } else {
                        viewModel.resetEpisodes()
                        val subType = currentAsset.subType
                        if (isSeriesOrEpisode(subType.orEmpty())) {
                            // Series lookups use idSerie, falling back to idAsset when it is
                            // empty.
                            viewModel.getSeasonsAndEpisodes(currentAsset.idSerie.ifEmpty { currentAsset.idAsset })
                        }
                        viewModel.setStartOverVisibility(typeCurrentAsset == "LIVE_START_OVER")
                        videoActivityManager.setCurrentAsset(currentAsset)
                        if (typeCurrentAsset == "LIVE_START_OVER") {
                            // A start-over load begins at offset 0 once the player is ready.
                            peekTo = 0.0
                            viewModel.getChannels(currentAsset as AssetLive, DRMToken)
                            viewModel.getEvents(
                                idCurrentAsset,
                                clientConfigurationProvider.nowAndNextProgramsRequestStartDate,
                                clientConfigurationProvider.nowAndNextProgramsRequestEndDate
                            )
                            showStartOverUI(iPlayer.getTimeShift() != 0.0)

                            favViewModel.getFavouriteChannelsAndFavourites()
                            favViewModel.getFavouriteChannelsAndFavouritesWithoutGhostChannels()
                        } else if (typeCurrentAsset == "LIVE_CATCHUP") {
                            viewModel.getChannels(currentAsset as AssetLive, DRMToken)
                            viewModel.getCatchupProgram(currentAsset as AssetLive)
                            showStartOverUI(true)
                            favViewModel.getFavouriteChannelsAndFavourites()
                            favViewModel.getFavouriteChannelsAndFavouritesWithoutGhostChannels()
                        }
                    }
                    // Connectivity is checked after each IDLE setup when the no-wifi screen is
                    // enabled.
                    if (clientProvider.hasNoWifiScreen()) {
                        checkForConnection()
                    }
                }
                ViewState.ERROR -> {
                    // The error carries an empty code, and sendError closes the player.
                    val errorMsg = resources.getString(R.string.process_error)
                    sendError(
                        PlayerError(
                            "",
                            errorMsg
                        )
                    )
                }
                ViewState.LOADING -> showLoading()
            }
        }
        viewModel.selected.observe(this) { selected ->
            recordingItem?.isVisible = false
            if (viewModel.program.value?.programType == ProgramType.LIVE && selected == null) {
                recordingItem?.isVisible = true
                recordingItem?.icon = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_record
                )
                recordingItem?.setOnMenuItemClickListener {
                    recordingItem?.isVisible = false
                    viewModel.programRecording(viewModel.program.value?.id ?: "")
                    return@setOnMenuItemClickListener true
                }
            }

            if (selected is AssetRecording) {
                when (selected.status) {
                    RecordingType.RECORDING -> {
                        recordingItem?.isVisible = true
                        recordingItem?.icon = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_recording
                        )
                        recordingItem?.setOnMenuItemClickListener {
                            recordingItem?.isVisible = false
                            viewModel.deleteRecording(selected.contentId ?: "")
                            return@setOnMenuItemClickListener true
                        }
                    }
                    RecordingType.RECORDED -> {
                        recordingItem?.isVisible = true
                        recordingItem?.icon = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_recorded
                        )
                        recordingItem?.setOnMenuItemClickListener {
                            recordingItem?.isVisible = false
                            viewModel.deleteRecording(selected.contentId ?: "")
                            return@setOnMenuItemClickListener true
                        }
                    }
                    RecordingType.NEW -> {
                        recordingItem?.isVisible = true
                        recordingItem?.icon = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_record_new
                        )
                        recordingItem?.setOnMenuItemClickListener {
                            recordingItem?.isVisible = false
                            viewModel.deleteRecording(selected.contentId ?: "")
                            return@setOnMenuItemClickListener true
                        }
                    }
                    else -> {}
                }
            }
        }
        viewModel.startOverAsset.observe(this) {
            // The pair holds the start-over asset and an optional start offset; pushing the asset
            // into setCurrentAsset triggers the load through the currentAsset observer.
            val asset = it.first
            startOverStartTime = DateUtils.getCurrentDateInMillis()
            typeCurrentAsset = "LIVE_START_OVER"
            showStartOverUI(iPlayer.getTimeShift() != 0.0)
            peekTo = it.second ?: 0.0
            asset.guardTimeUIPosition = asset.currentEvent?.guardTimeUI ?: 0
            viewModel.setCurrentAsset(asset)
            if (clientConfigurationProvider.showNowAndNextEventsOnStartOver()) {
                binding.eventsView.visibility = View.VISIBLE
            }
        }
        // Main load path. The resume offset is the bookmark when it parses to a non-zero number,
        // else the guard time when non-zero, else 0. Example: "120000" gives 120000, while "" with
        // guard time 300 gives 300. Start over is enabled only when the channel has stovService
        // and the current event allows it, and a session is opened for every load. Exceptions are
        // logged and the UI setup below still runs.
        viewModel.currentAsset.observe(this) { asset ->
            asset?.let {
                currentAsset = it
                setPlayerSdkType(it)
                try {
                    val bookmarkPos = currentAsset.bookmarkPosition
                    bookmarkPosition = if (bookmarkPos.isNullOrEmpty() || bookmarkPos.toIntOrNull() == 0) {
                        if (currentAsset.guardTime != 0) {
                            currentAsset.guardTime.toLong()
                        } else {
                            0L
                        }
                    } else {
                        bookmarkPos.toLongOrNull() ?: 0
                    }
                    setChannelLogo(it.images.channelLogoImage, it.titleAsset)
                    binding.tvTitlePlayer.text = getTitleFromAsset(it)
                    DRMToken = asset.drmToken

                    audioItem?.isVisible = false
                    audioSubtitlesListener.resetSelectedAudio()
                    if (clientConfigurationProvider.hasQualityOptions()) {
                        qualityItem?.isVisible = false
                    }
                    iPlayer.load(
                        asset,
                        DRMToken,
                        bookmarkPosition,
                        if (it.activeServices.stovService) {
                            it.currentEvent?.isStartOverEnabled == true
                        } else false,
                        playerLoadCallback(this)
                    )
                    if (asset.type == "LIVE_START_OVER") {
                        currentTimeWhenStartOverAssetLoad = currentTimeMillis()
                    }
                    sessionManagerInterface.openSession(
                        currentAsset.idAsset, sessionOpenCallback(
                            this
                        )
                    )
                } catch (ex: Exception) {
                    Timber.e("VideoActiviy Exception currentAsset observable, Error:" + ex.message)
                }
                // VOD has no now-and-next data, so the events row is hidden and the bar is raised
                // and made unclickable.
                if (currentAsset is AssetVod) {
                    binding.eventsView.visibility = View.INVISIBLE
                    binding.nowAndNextTrickplay.isClickable = false
                    if (clientConfigurationProvider.nowAndNextProgramsHaveSwipeTop()) {
                        onSwipeTop()
                    }
                }
                startUiHiderTask()
                binding.loading.visibility = View.VISIBLE
            }
        }
        viewModel.assetLiveSelected.observe(this) { asset ->
            asset?.let {
                currentAsset = it
                setPlayerSdkType(it)
                // Scrolls the channel list to the selected channel; an asset missing from the list
                // gives −1 and no scroll.
                val index =
                    viewAdapter.items.indexOfFirst { asset -> asset.idAsset == currentAsset.idAsset }
                if (index >= 0) {
                    viewManager.scrollToPosition(index)
                }
            }
        }
        viewModel.dialog.observe(this) { dialogString ->
            dialogString?.let {
                showDialogChannelNotAllowed()
            }
        }
        viewModel.channels.observe(this) { channels ->
            val filteredChannels = channels.filter { asset -> asset.isAssetSubscribed != false }
            viewAdapter.setItems(filteredChannels.toMutableList())
            startUiHiderTask()
            filteredChannels
                .indexOfFirst { asset -> asset.idAsset == currentAsset.idAsset }
                .let { position ->
                    if (position != -1) {
                        binding.recyclerview.scrollToPosition(position)
                    }
                }
        }
        viewModel.startOverVisible.observe(this) {
            // Installs the start-over click listener again on each visibility change.
            startOverItem?.setOnMenuItemClickListener {
                startOver(currentAsset)
                return@setOnMenuItemClickListener true
            }
        }

        viewModel.events.observe(this) { programs ->
            val skeletonRow = programs.isNotEmpty() && currentAsset.idAsset == programs[0].channelId
            if (skeletonRow) {
                val shown = programs.filter { isProgramInTimeRange(it) }
                val index = shown.indexOfFirst { program -> program.end >= DateUtils.getCurrentDateInMillis() }
                eventsAdapter.setItems(shown.toMutableList())
                eventsManager.scrollToPositionWithOffset(index, 0)
            } else if (programs.isEmpty()) {
                if (eventsAdapter.items.isNotEmpty() && eventsAdapter.items[0].channelId == currentAsset.idAsset) {
                    return@observe
                }
                val placeholderProgram = Calendar.getInstance().let { calendar ->
                    Program(
                        "-1",
                        getString(R.string.no_info),
                        getString(R.string.no_info),
                        DateUtils.restartDay(calendar).timeInMillis,
                        DateUtils.setLastDateOfDay(calendar).timeInMillis,
                        "",
                        ImageResources()
                    )
                }
                val dummyList: MutableList<Program> = mutableListOf(placeholderProgram)
                eventsAdapter.setItems(dummyList)
                eventsManager.scrollToPositionWithOffset(0, 0)
            }

        }

        viewModel.program.observe(this) {
            // Title falls back from the program to the asset, then to the no-info text; only a
            // non-empty title clears recoveringProgram.
            var title = it.title
            if (title.isNullOrEmpty()) title = currentAsset.titleAsset.orEmpty()
            title = if (title.isEmpty()) getString(R.string.no_info) else {
                recoveringProgram = false
                title
            }
            // Title, logo and recording state are applied only when the program belongs to the
            // current channel, but the program is always stored and checked for parental rating.
            if (currentAsset.idAsset == it.channelId) {
                viewModel.loadRecording(it.id)
                binding.tvTitlePlayer.text = title
                setChannelLogo(it.imageResources.channelLogoImage, currentAsset.titleAsset)
                iPlayer.onTitleChange(title)
            }
            this.program = it
            checkParentalRating(it)
            adContainer.visibility = View.GONE
        }
        observeEvent(viewModel.stateLiveInfo, this) {
            // An empty mediaUid shows the not-allowed dialog; otherwise the asset is loaded and
            // its program and events are fetched.
            if (it.mediaUid.isNotEmpty()) {
                hideSystemUI()
                viewModel.setCurrentAsset(it)
                viewModel.getChannelProgram(it)
                viewModel.getEvents(
                    it.idAsset,
                    clientConfigurationProvider.nowAndNextProgramsRequestStartDate,
                    clientConfigurationProvider.nowAndNextProgramsRequestEndDate
                )
            } else {
                showDialogChannelNotAllowed()
            }
        }

        viewModel.nextAsset.observe(this) {
            if (clientConfigurationProvider.hasCustomNextEpisodeProcess()) {
                // The custom format requires the next asset to be an AssetVod, since the cast
                // throws otherwise.
                val asset = it as AssetVod
                val (formattedSeason, formattedEpisode) = asset.currentSeasonEpisode
                binding.nextEpisodeTitle.text =
                    formattedSeason.addWhiteSpace() + formattedEpisode.addVerticalSeparator() + asset.title
            } else {
                binding.nextEpisodeTitle.text = it.titleAsset
            }
            binding.nextEpisodeImage.bindImageFromUrl(it.images.episodeThumbnail)
            setNextEpisodeVisible(true)
            nextAsset = it
        }
        favViewModel.allChannels.observe(this) {
            it.toMutableList().let { newChannels ->
                favChannels = newChannels
            }
        }
        favViewModel.channels.observe(this) {
            it.toMutableList().let { newChannels ->
                favChannelsWithoutGhost = newChannels
            }
        }
        playerWishListViewModel.isOnWishList().observe(this) {
            // The item shows only for VOD and accepts clicks only in the settled states SAVED and
            // NOT_SAVED; SAVED and REMOVING show the confirm icon, all other states show the plus
            // icon.
            wishListItem?.run {
                isVisible = currentAsset is AssetVod
                isEnabled = it in listOf(WishlistState.SAVED, WishlistState.NOT_SAVED)
                setIcon(
                    when (it) {
                        WishlistState.SAVED,
                        WishlistState.REMOVING,
                        -> R.drawable.ic_confirm_small
                        else -> R.drawable.ic_plus
                    }
                )
            }
        }
    }

    private fun setChannelLogo(imageUrl: String, callLetter: String) {
        binding.logo.setLogo(
            imageUrl, callLetter
        )
        binding.logo.setParams(
            binding.root.resources.getDimension(R.dimen.info_page_channel_logo_width)
                .toInt(),
            binding.root.resources.getDimension(R.dimen.info_page_primary_gradient_height)
                .toInt(),
            ImageView.ScaleType.FIT_CENTER
        )
        // VOD and DVR assets have no channel logo.
        binding.logo.visibility =
            if (typeCurrentAsset == "VOD" || typeCurrentAsset == "DVR") View.GONE else View.VISIBLE
    }

    /**
     * Does nothing while a dialog is open or once a rating has been accepted. Accepting resumes a
     * loaded, paused player; declining leaves the player when no rating had been accepted before.
     */
    private fun checkParentalRating(program: Program) {
        if (!prLevelDialogShowing) {
            val check = ParentalRatingCheck(this, { isChecked ->
                if (!iPlayer.isPlaying() && iPlayer.isLoaded())
                    iPlayer.play()
                this.isParentalChecked = isChecked
                this.prLevelDialogShowing = false
            }, {
                this.prLevelDialogShowing = false
                if (!this.isParentalChecked)
                    onBackPressed()
            })
            if (!this.isParentalChecked) {
                this.prLevelDialogShowing = true
                hideSystemUI()
                iPlayer.pause()
                check.checkRating(
                    program.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                    false,
                    binding.root,
                    this,
                    true,
                )
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus re-applies full-screen flags, because dialogs and focus loss can bring
        // the system bars back.
        if (hasFocus)
            hideSystemUI()
    }

    @Suppress("DEPRECATION")
    fun hideSystemUI() {
        // Immersive sticky mode hides both bars, letting a swipe show them briefly without leaving
        // full screen.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Every item starts hidden; player events and observers show them later. The info click
     * listener is attached only when info icons are allowed for the asset type current at menu
     * creation.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val defaultMenuItem = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.video_topbar, menu)

        recordingItem = menu.findItem(R.id.recording_item)
        recordingItem?.isVisible = false

        startOverItem = menu.findItem(R.id.startover_item)
        startOverItem?.isVisible = false
        startOverItem?.setOnMenuItemClickListener {
            startOver(currentAsset)
            true
        }

        tvodItem = menu.findItem(R.id.tvod)
        tvodItem?.isVisible = false
        tvodItem?.setOnMenuItemClickListener {
            binding.episodesLayout.root.visibility =
                if (binding.episodesLayout.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            true
        }

        infoItem = menu.findItem(R.id.info_item)
        infoItem?.isVisible = false

        if (!clientConfigurationProvider.hasInfoIconGone() ||
            (typeCurrentAsset != "LIVE" && typeCurrentAsset != "LIVE_CATCHUP" && typeCurrentAsset != "LIVE_START_OVER")
        ) {
            infoItem?.setOnMenuItemClickListener {
                infoItem?.isVisible = currentAsset.titleAsset.isNotEmpty()
                showInfoSheet()
                true
            }
        }
        audioItem = menu.findItem(R.id.audio_item)
        audioItem?.isVisible = false
        audioItem?.setOnMenuItemClickListener {
            audioItem?.isVisible = audioSubtitlesListener.canChangeAudio()
            if (audioSubtitlesListener.canChangeAudio())
                showAudioChangeSheet()
            true
        }
        favItem = menu.findItem(R.id.fav_item)
        favItem?.isVisible = false
        favItem?.setOnMenuItemClickListener {
            // Toggles the flag on the matching channel in the local list, updates the icon and
            // server, then refreshes; the channel list is pushed to favViewModel even when no
            // channel matched.
            val asset = favChannels.firstOrNull {it.id == currentAsset.idAsset}
            asset?.let {
                it.isFavourite = !it.isFavourite
                swapFavIcon(it.isFavourite)
                favViewModel.addRemoveFromFavorites(it.dial.toString(), it.isFavourite)
                lifecycleScope.launch { favouriteChannelsRefresh(this@VideoActivity) }
            }
            favViewModel.changeChannelList(favChannels)
            true
        }
        qualityItem = menu.findItem(R.id.quality_item)
        qualityItem?.isVisible = false
        if (clientConfigurationProvider.hasQualityOptions()) {
            qualityItem?.setOnMenuItemClickListener {
                qualityItem?.isVisible = qualityListener.canChangeQuality()
                if (qualityListener.canChangeQuality())
                    showQualityChangeSheet()
                true
            }
        }
        if (clientProvider.chromecastEnableOnlyOnPlayer()) {
            fakeCastButton = menu.findItem(R.id.fake_media_route_menu_item)
            fakeCastButton?.setOnMenuItemClickListener {
                if (ChromecastUtils.session == null) CastToDeviceDialog().createDialog(
                    this@VideoActivity,
                    castDialogConnectAction(this@VideoActivity)
                )
                    ?.show()
                else CastToDeviceDialog().createDialog(
                    this@VideoActivity,
                    castDialogDisconnectAction(this@VideoActivity)
                )
                    ?.show()
                true
            }
            castButton = CastButtonFactory.setUpMediaRouteButton(
                applicationContext, menu, R.id.media_route_menu_item
            )
            ChromecastUtils.enableDisableCastButtons(castButton, fakeCastButton)
        }
        return defaultMenuItem
    }

    /**
     * Builds a click handler that toggles the wishlist only for VOD assets and always reports the
     * click as handled.
     */
    private fun MenuItem.onWishListItemClicked(activity: VideoActivity): MenuItem.() -> Boolean =
        {
            (activity.currentAsset as? AssetVod)?.let { activity.playerWishListViewModel.toggleWishList(it) }
            true
        }

    private fun swapFavIcon(isFavourite: Boolean) {
        val iconField =
            if (isFavourite) R.drawable.ic_heart else R.drawable.ic_heart_line
        favItem?.setIcon(iconField)
    }

    /**
     * Skips this class's onBackPressed handling and goes straight to the base behaviour.
     */
    protected fun backButton() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        intercomInterface.showIntercom()
        // The flag saved by exitFromPip sends the user to the main screen once and is then
        // cleared; a playing ad's player is destroyed before leaving.
        if (preferenceService.getPreference("PLAYER_CLOSED_PIP_MODE", false)) {
            isInPipMode = false
            preferenceService.savePreference("PLAYER_CLOSED_PIP_MODE", false)
            navigator.goToMain()
        }
        if (adShowing)
            adsPlayer.onDestroy()
        super.onBackPressed()
    }

    private fun setupCastListener() {
        iPlayer.addCastAvailableListener { }
        iPlayer.addCastStartListener { }
        // Starting a cast session or receiving cast time updates closes this activity, leaving
        // playback to the cast device.
        iPlayer.addCastStartedListener { finish() }
        iPlayer.addCastStoppedListener { }
        iPlayer.addCastWaitingForDeviceListener { }
        iPlayer.addCastTimeUpdatedListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        iPlayer.onStart()
    }

    override fun onResume() {
        super.onResume()
        setPlayerLayout()
        hideSystemUI()
        iPlayer.onResume()
    }

    /**
     * The bookmark is saved each time the activity pauses, using the player's current VOD
     * position.
     */
    override fun onPause() {
        super.onPause()
        setPlayerLayout()
        stopBookmarkTask()
        setBookmark()
        iPlayer.onPause()
    }

    /**
     * Stopping ends the playback session; stopping while in picture-in-picture also finishes the
     * activity through exitFromPip.
     */
    override fun onStop() {
        super.onStop()
        setPlayerLayout()
        stopBookmarkTask()
        iPlayer.onStop()
        sessionManagerInterface.closeSession()
        exitFromPip()
        resetState()
    }

    private fun exitFromPip() {
        // Saves PLAYER_CLOSED_PIP_MODE so onBackPressed later returns to the main screen.
        if (isInPipMode) {
            preferenceService.savePreference("PLAYER_CLOSED_PIP_MODE", true)
            finish()
        }
    }

    private fun setBookmark() {
        // Sent only for assets with a bookmarkId. Positions past 98% of the duration send
        // Int.MAX_VALUE. Example: duration 1,000,000 gives a threshold of 980,000, so position
        // 990,000 is sent as Int.MAX_VALUE. Language defaults to "eng".
        currentAsset.bookmarkId?.let { assetId ->
            val playerPosition = iPlayer.getVODPosition()
            val timeShift = if (playerPosition >  iPlayer.getVODDuration() * DEFAULT_END_PERCENTAGE) Int.MAX_VALUE else iPlayer.getVODPosition()
            val totalDuration = iPlayer.getVODDuration()
            val language = provideLocale.getLanguage(this) ?: "eng"
            viewModel.doBookmark(assetId, totalDuration, timeShift, language)
        }
    }

    //region android lifecycle
    override fun onDestroy() {
        super.onDestroy()
        cancelThumbnailJob()
        stopBookmarkTask()
        uiHideTimer.cancel()
        bookmarkTimer.cancel()
        iPlayer.onDestroy()
    }

    private fun cancelThumbnailJob() {
        thumbnailJob?.cancel()
        thumbnailJob = null
    }

    private fun configureBackground() {
        binding.backgroundView.visibility =
            if (clientConfigurationProvider.isAppManagerDynamicContent()) View.VISIBLE else View.GONE
    }

    //endregion

    //region end player management

    private fun showDialogChannelNotAllowed() {
        // The dialog keeps a single accept button; accepting or cancelling dismisses it and
        // restores full screen.
        if (dialog == null) {
            dialog = GenericDialog().createDialog(
                this, resources.getString(R.string.not_available),
                resources.getString(R.string.not_allowed_content)
            )
            dialog?.findViewById<Button>(R.id.btAccept)?.setOnClickListener {
                dialog?.dismiss()
                hideSystemUI()
            }
            //hide the cancel button
            dialog?.findViewById<Button>(R.id.btCancel)?.visibility = View.GONE
            dialog?.setOnCancelListener {
                dialog?.dismiss()
                hideSystemUI()
            }
        }
        dialog?.show()
    }

    //endregion
    //region program management

    private fun isProgramInTimeRange(program: Program): Boolean {
        // Keeps programs whose start lies inside the configured window before and after now, as
        // measured by diffToNowInMillis and diffFromNowInMillis.
        val currentEpgDiffInMSltStartDate =
            clientProvider.nowAndNextProgramsRequestStartDate
        val currentEpgDiffInMSgtEndDate = clientProvider.nowAndNextProgramsRequestEndDate
        return program.start.diffToNowInMillis() <= currentEpgDiffInMSltStartDate &&
            program.start.diffFromNowInMillis() <= currentEpgDiffInMSgtEndDate
    }

    //endregion
    //region audio selector
    private fun showAudioChangeSheet() {
        // Both variants receive the same selected and available audio and subtitle lists; the
        // custom one hides the player controls first.
        val sheet: DialogFragment = if (clientConfigurationProvider.hasCustomLanguageAndSubsLayout()) {
            setControlsVisible(false)
            SelectorCustomAudioPlayerDialog.newInstance(
                audioSubtitlesListener.getSelectedAudio(),
                audioSubtitlesListener.getAudioList(),
                audioSubtitlesListener.getSelectedSubtitles(),
                audioSubtitlesListener.getSubtitlesList()
            )
        } else {
            SelectorAudioPlayerBottomSheet.newInstance(
                audioSubtitlesListener.getSelectedAudio(),
                audioSubtitlesListener.getAudioList(),
                audioSubtitlesListener.getSelectedSubtitles(),
                audioSubtitlesListener.getSubtitlesList()
            )
        }
        sheet.show(supportFragmentManager, "AUDIO_SELECTOR")
    }

    //endregion

    //region info sheet
    private fun showInfoSheet() {
        // Kept in sheet so entering picture-in-picture can dismiss it.
        sheet = InfoPageBottomSheet.newInstance(this.currentAsset, program)
        sheet?.show(supportFragmentManager, "INFO_PLAYER")
    }

    //endregion

    //region quality selector
    private fun showQualityChangeSheet() {
        setControlsVisible(false)
        SelectorCustomQualityPlayerDialog.newInstance(
            qualityListener.getSelectedQuality(),
            qualityListener.getQualityOptionsList(binding.root.context)
        ).show(supportFragmentManager, "QUALITY_SELECTOR")
    }

    //endregion

    //region bookmark
    private fun stopBookmarkTask() {
        // LIVE playback keeps its bookmark task; other types cancel and drop it.
        if (typeCurrentAsset != "LIVE") {
            bookmarkTask?.cancel()
            bookmarkTask = null
        }
    }

    //endregion

    private fun isSeriesOrEpisode(assetType: String?): Boolean {
        // The match is case-sensitive: "EPISODE" and "SERIES" in upper case, "season" in lower
        // case.
        return assetType == "EPISODE" || assetType == "SERIES" || assetType == "season"
    }

    //region start over
    private fun getUriToPlay(iAsset: IAsset): String? {
        // Start-over playback uses the asset's start-over URL, and every other type uses its
        // regular URI.
        return if (typeCurrentAsset == "LIVE_START_OVER") iAsset.startOverUrl() else iAsset.getUri()
    }

    /**
     * true means start-over mode: live button and start-over item shown, events row hidden;
     * recording shows only for nPVR programs outside start over.
     */
    private fun showStartOverUI(visibility: Boolean) {
        this.recordingItem?.setVisible(this.program?.isnPvr == true && !visibility)
        binding.liveButton.visibility = if (visibility) View.VISIBLE else View.GONE
        this.startOverItem?.setVisible(visibility)
        binding.eventsView.visibility = if (visibility) View.GONE else View.VISIBLE
    }

    //endregion

    //region AudioListener interface
    override fun selectAudio(audioSelector: AudioSelector) {
        audioSubtitlesListener.changeAudio(audioSelector)
    }

    override fun selectSubtitle(subtitleSelector: AudioSelector) {
        audioSubtitlesListener.changeSubtitles(subtitleSelector)
    }

    //endregion

    //region QualtiysListener interface
    override fun selectQuality(qualitySelector: QualitySelector) {
        qualityListener.changeQuality(qualitySelector)
    }

    internal fun playNextEpisode() {
        // Acts only while the overlay is visible; nextAsset is cleared before the overlay hides so
        // the ended listener cannot start it twice.
        if (isNextEpisodeDisplayed) {
            nextAsset?.let { next ->
                videoActivityManager.setCurrentAsset(next)
                nextAsset = null
                setNextEpisodeVisible(false)
            }
        }
    }

    internal fun onSessionManagerError(errorCode: Int, errorMessage: String?) {
        // Broadcasts the session error, then closes the player two seconds later.
        LocalBroadcastComponent.sendBroadcastMessage(
            "INTENT_ERROR",
            "SESSION_NOT_ALLOWED",
            ""
        )
        // Closes the player after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, TimeUnit.SECONDS.toMillis(2))
    }

    //endregion

    override fun isInternetAvailable(isAvailable: Boolean) {
        super.isInternetAvailable(isAvailable)
        // Losing connectivity returns to the main screen when the no-wifi screen is enabled.
        if (clientProvider.hasNoWifiScreen() && !isAvailable) {
            navigator.goToMain()
        }
    }

    private fun getTitleFromAsset(iAsset: IAsset): String? {
        var titletoShow: String? = null
        // For LIVE, the program title is used unless it is missing or equals the localized no-info
        // text; in that case the asset title is used.
        if (iAsset.type == "LIVE") {
            titletoShow = iAsset.program?.title ?: iAsset.titleAsset
            if (titletoShow == getString(R.string.no_info)) {
                titletoShow = iAsset.titleAsset
            }
        } else {
            titletoShow = iAsset.titleAsset
        }
        return titletoShow
    }

    //region player management
    internal fun playerErrorHandler(event: PlayerError) {
        // Only the first error per load is handled: token errors request a refresh whose result
        // arrives in the accountInfo observer, and others close the player.
        if (!errorHandled) {
            latestErrorEvent = event
            errorHandled = true

            when (event.code) {
                PlayerEventCodes.REGISTER_TOKEN_EXPIRED.value, PlayerEventCodes.ROLL_TOKEN_EXPIRED.value, PlayerEventCodes.UNAUTHORIZED.value -> {
                    viewModel.refreshToken()
                }

                else -> {
                    sendError(event)
                }
            }
        }
    }

    private fun sendError(event: PlayerError) {
        // The player is released and the activity finishes at once; the toast is posted one second
        // later on the main looper.
        iPlayer.releasePlayer()
        hideLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            showErrorToast(
                "${event.code} ${event.message}",
                true,
                true
            )
        }, 1000)
        finish()
    }

    private fun setPlayerSdkType(newAsset: IAsset? = null) {
        // With an asset, only an AssetLive whose sdkPlayer differs from the current type rebuilds
        // the player: the old one is destroyed, its view removed, then a new player is set up and
        // listeners are added to it. Without an asset, the type is read from the intent before any
        // player exists.
        if (newAsset != null) {
            // Determine the appropriate SDK type based on the asset type
            when (newAsset) {
                is com.galnevex.common.domain.channel.AssetLive -> {
                    newAsset.sdkPlayer?.let { newSdkType ->
                        if (playerSdkType != newSdkType) {
                            playerSdkType = newSdkType
                            // Clean up the existing player before setting up the new one
                            if (::iPlayer.isInitialized) {
                                iPlayer.onDestroy()
                                clearPlayerView()
                                Timber.d("VideoActivity_setPlayerSdkType player and playerView are cleared.")
                            }
                            // Setup the new player based on the updated playerSdkType
                            setupPlayer()
                            addPlayerListener()
                            Timber.d("VideoActivity_setPlayerSdkType setup player for new SDK. SDKType: ${playerSdkType?.name} ")
                        }
                    }
                }
            }
        } else {
            // Initial setup when currentAsset is not yet set
            val asset: IAsset = intent?.extras?.get("asset") as IAsset
            when (asset) {
                is com.galnevex.common.domain.channel.AssetLive -> {
                    asset.sdkPlayer?.let { sdkPlayerType ->
                        playerSdkType = sdkPlayerType
                    }
                }
            }
            Timber.d("VideoActivity_setPlayerSdkType initial setup currentAsset is not initialized yet. SDKType: ${playerSdkType?.name}")
        }
        displayChromecastButtonByPlayerType()
    }

    //endregion

    private fun displayChromecastButtonByPlayerType() {
        // Cast buttons follow the cast state only for the default SDK type; for every other type
        // both are hidden.
        if (playerSdkType == PlayerSdkType.MEDIAKIND) {
            ChromecastUtils.enableDisableCastButtons(castButton, fakeCastButton)
        } else {
            fakeCastButton?.isVisible = false
            castButton?.isVisible = false
        }
    }

    private fun clearPlayerView() {
        playerView?.let {
            binding.controlContainerParent.removeView(it)
            playerView = null
        }
    }

    fun toggleMute(mute: Boolean = true) {
        iPlayer.toggleMute(mute)
    }

    /**
     * Returns −1 for non-live assets and for live assets without a level.
     */
    fun getChannelEAS2Level(): Int {
        val asset = currentAsset
        return if (asset is AssetLive)
            asset.eas2Level ?: -1
        else
            -1
    }

    fun getCurrentAsset(): IAsset {
        // A VOD asset's bookmark is updated to the player's current position before it is
        // returned.
        if (currentAsset is AssetVod) {
            currentAsset.setBookmarkPosition(iPlayer.getVODPosition().toString())
        }
        return currentAsset
    }

    private fun reloadPlayerAfterRefreshToken() {
        // The source is unloaded and the error guard cleared, so going back to IDLE reloads the
        // same asset with the new token.
        if (this::iPlayer.isInitialized) {
            iPlayer.unloadSource()
        }

        errorHandled = false
        viewModel.refreshState(ViewState.IDLE)
    }

    //#region ActivityBase overrides
    override fun getResourceLayout() = R.layout.activity_video

    override fun loadTexts() {
        // Not used
    }

    override fun bindViewModel() {

    }

    //#endregion

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        // No Need
    }

    override fun getAdVideoInfo(id: String, adType: AdvertisementTypes) {

    }

    /**
     * Keys match the intent extras read in the IDLE branch and in configureParentalRatingLevel.
     * TIME_LAPSE_REWIND equals the 40 s used by the seek handlers, SEEKING_OFFSET is added past
     * the intro end, and DEFAULT_END_PERCENTAGE is the bookmark threshold.
     */
    companion object {

        const val LIVE_PARAM = "live"
        const val URL_PARAM = "url"
        const val TITLE_PARAM = "title"
        const val TYPE_PARAM = "type"
        const val ID_PARAM = "id"
        const val PARENTAL_PARAM = "parental"
        const val DRM_TOKEN = "drm-token"
        const val LIVE = "LIVE"
        const val TIME_LAPSE_REWIND: Long = 40000
        const val SEEKING_OFFSET = 10000.0
        const val NOW_AND_NEXT_TRANSLATION = 50F
        const val NOW_AND_NEXT_ANIMATION = 200L
        const val TOUCH_EVENT_TIME_IN_MILLIS = 250L
        const val DUPLEX_LEVEL1_ALERT = "is_aen_alert"
        const val BUFFER = 4
        const val DEFAULT_END_PERCENTAGE = 0.98

        /**
         * Returns a bare intent; callers must add an "asset" extra, because the IDLE branch and
         * setPlayerSdkType cast it to IAsset.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, VideoActivity::class.java)
        }
    }
}
