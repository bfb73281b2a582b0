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

class VideoActivity : ActivityBase<ActivityVideoBinding>(), AudioSelectorAdapter.OnAudioSelected, SubtitleSelectorAdapter.OnSubtitleSelected, QualitySelectorAdapter.OnQualitySelected,
    IPlayerCallbackInterface {

    private lateinit var currentAsset: IAsset

    private lateinit var iPlayer: IPlayer

    private var adAttachment: Attachment? = null
    private var audioItem: MenuItem? = null
    private var audioSubtitlesListener: AudioSubtitlesListener? = null
    private var countDownTimer: CountDownTimer? = null
    private var episodesAdapter: PlayerSeasonsAdapter? = null
    private var episodesManager: LinearLayoutManager? = null
    private var errorHandled: Boolean = false
    private var eventsAdapter: EventVideoAdapter? = null
    private var eventsManager: LinearLayoutManager? = null
    private var favItem: MenuItem? = null
    private var infoItem: MenuItem? = null
    private var isParentalChecked: Boolean = false
    private var nextAsset: IAsset? = null
    private var qualityItem: MenuItem? = null
    private var qualityListener: QualityListener? = null
    private var recordingItem: MenuItem? = null
    private var recoveringProgram: Boolean = false
    private var scrollRunnable: Runnable? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private var startOverItem: MenuItem? = null
    private var tvodItem: MenuItem? = null
    private var viewAdapter: AssetAdapter? = null
    private var viewManager: LinearLayoutManager? = null
    private var wishListItem: MenuItem? = null

    private val favViewModel: FavouritesChannelsFragmentViewModel by viewModel()
    var isNextEpisodeDisplayed: Boolean = false

    private var assetVod: AssetVod? = null

    private var lastUiInteraction = currentTimeMillis()

    private val viewModel: VideoActivityViewModel by viewModel()

    private val playerWishListViewModel: PlayerWishListViewModel by viewModel()

    var playerView: View? = null
        set(value) {
            field = value
        }
    var playerAdView: View? = null
        set(value) {
            field = value
        }

    private val adsPlayerHelper: AdsPlayerManager by inject()

    private val intercomInterface: IntercomInterface by inject()

    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    private val adsPlayer: IPlayer by inject()

    private var bookmarkTask: TimerTask? = null

    private var bookmarkTimer: Timer = Timer()

    private var uiHideTimer: Timer = Timer()

    private var uiHideTask: TimerTask? = null
    var isUIDisplayed: Boolean = true
    var nextEpisodeShown: Boolean = false
    var live: Boolean = false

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

    private val uiHideTime =
        clientConfigurationProvider.uiHideTime

    private var idCurrentAsset: String? = null
    private var typeCurrentAsset: String? = null
    private var DRMToken: String? = null

    private var isStartOverPlayerLoaded: Boolean = true
    private var scrubStatus = ScrubStatus.NONE
    private var thumbnailJob: Job? = null

    private val bitmapHandler = Handler(Looper.getMainLooper())

    private var isAdChecked: MutableList<Boolean> = mutableListOf(false, false)
    private var adShowing: Boolean = false

    // it contains the latest error event for the last play loaded
    private var latestErrorEvent: PlayerError = PlayerError()

    private var firstBackward: Boolean = false
    private var currentTimeWhenClickBackwards = 0L
    private var currentTimeWhenStartOverAssetLoad = 0L
    private var isInPipMode: Boolean = false
    private val programHolderViewModel: ProgramHolderViewModel by inject()
    private var peekTo: Double? = null
    private var minDuration: Long = 0
    private var maxDuration: Long = 0
    private var currentProgress = 0

    private val playerProviderManager: IPlayerProvider by inject()

    private var adContainer: ImageView? = null

    private var playerSdkType: PlayerSdkType = PlayerSdkType.MEDIAKIND

    private val favouriteChannelsFlow: FavouriteChannelsFlow by inject()

    private var sheet: InfoPageBottomSheet? = null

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

    private val hideScrubBitmapRunnable = Runnable {
        binding.scrubView.hide()
        bitmapHandler.removeCallbacksAndMessages(null)
        scrubStatus = ScrubStatus.NONE
    }

    private val recyclerOnScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastUiInteraction = currentTimeMillis()
        }
    }

    private val nextEpisodeClick = View.OnClickListener {
        playNextEpisode()
    }

    // Seeks past the end of the intro, then stores the bookmark
    private val skipIntroOnClick = {
        (currentAsset as? AssetVod)?.vodInfo?.introPosition?.second?.toDoubleOrNull()?.let { introEnd ->
            binding.seekbar.progress = introEnd.plus(SEEKING_OFFSET).toInt()
            iPlayer.seek(introEnd.plus(SEEKING_OFFSET))
        }
        setBookmark()
    }

    enum class ScrubStatus {
        NONE,
        FIRST,
        MIDDLE,
    }

    fun isLevel1Alert() = intent.getBooleanExtra(DUPLEX_LEVEL1_ALERT, false)

    private fun setTopBar() {
        setSupportActionBar(binding.videoTopbar)
        supportActionBar?.title = null
    }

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

    override fun onQualityLevelChanged(qualityItem: Quality) {
        try {
            iPlayer.switchToSpecificVideoTrack(qualityItem)
        }catch (e: Exception) {

        }
    }

    override fun showAudioSelection(audioListener: (String?) -> Unit): Boolean {
        return false
    }

    override fun showSubtitleSelection(subtitleListener: (Subtitle?) -> Unit): Boolean {
        return false
    }

    var prLevelDialogShowing = false

    private var dialog: Dialog? = null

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

        fun getIntent(context: Context): Intent {
            return Intent(context, VideoActivity::class.java)
        }
    }
}
