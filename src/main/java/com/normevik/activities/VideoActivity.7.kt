package com.normevik.activities

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.EventVideoAdapter
import com.normevik.adapters.PlayerSeasonsAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.platform.visible
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.utils.ParentalRatingCheck
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.currentTimeMillis
import gb.kevin.libs.swipe_layout.SwipeLayout
import java.util.TimerTask

class VideoActivity :
    ActivityBase<ActivityVideoBinding>(),
    AudioSelectorAdapter.OnAudioSelected, SubtitleSelectorAdapter.OnSubtitleSelected, QualitySelectorAdapter.OnQualitySelected, IPlayerCallbackInterface {

    private lateinit var viewAdapter: AssetAdapter
    private lateinit var eventsAdapter: EventVideoAdapter
    private lateinit var episodesAdapter: PlayerSeasonsAdapter
    private lateinit var viewManager: LinearLayoutManager
    private lateinit var eventsManager: LinearLayoutManager
    private lateinit var episodesManager: LinearLayoutManager

    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    private var scrollRunnable: Runnable? = null

    private var uiHideTask: TimerTask? = null
    private var lastUiInteraction = 0L

    private val recyclerOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any scroll state change counts as user interaction.
            lastUiInteraction = currentTimeMillis()
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> lastUiInteraction = currentTimeMillis()
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    resetState()
                }
            }
        }
    }

    internal lateinit var iPlayer: IPlayer

    private lateinit var adContainer: ImageView

    internal var isParentalChecked: Boolean = false

    internal var prLevelDialogShowing: Boolean = false

    private var typeCurrentAsset: String? = null

    private lateinit var currentAsset: IAsset

    private var live = false

    fun setControlsVisible(visible: Boolean) {
        if (visible) startUiHiderTask() else stopUiHiderTask()
        resetState()
        // Visibility changes are posted to the main thread, so this can be called from the timer
        // thread that hides the UI.
        Handler(Looper.getMainLooper()).post {
            binding.controls.visible(visible)
            binding.exoOverlay.visible(visible)
            binding.recyclerview.visible(visible)
            binding.video.visible(visible)
        }
    }

    private fun stopUiHiderTask() {
        // A cancelled TimerTask cannot be scheduled again, so the reference is dropped and a new
        // task must be created.
        if (uiHideTask != null) {
            uiHideTask?.cancel()
            uiHideTask = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun configureChannelLayout() {
        binding.apply {
            // Offset 0 means the panel is closed, so the tap opens it; otherwise the tap closes
            // it. Directions are mirrored for right-to-left layouts.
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
                // Returning false lets SwipeLayout still receive the touch and drag normally.
                false
            }

            channelsLayout.setOnSwipeListener(
                object : SwipeLayout.OnSwipeListener {
                    override fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
                    override fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
                    override fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {
                        lastUiInteraction = currentTimeMillis()
                        // Controls are shown only when the panel has settled closed and hidden
                        // while it stays open.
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
                                // Returning true from onDown is needed, or GestureDetector ignores
                                // the rest of the gesture and onFling never fires.
                                override fun onDown(e: MotionEvent): Boolean = true

                                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                                    // The first event can be null when the down event was not seen
                                    // by this detector.
                                    if (e1 == null) return false
                                    // Screen y grows downward, so a smaller end y means an upward
                                    // fling.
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

    internal fun changeProgram(iAsset: IAsset) {
        typeCurrentAsset = "LIVE"
        viewModel.getLiveInfo(iAsset)
        viewModel.setStartOverVisibility(true)
        sessionManagerInterface.closeSession()
        showStartOverUI(false)
        updateLiveButtonTarget(iAsset)
    }

    @Suppress("LongMethod")
    fun configureRecycler() {
        episodesAdapter = PlayerSeasonsAdapter { videoActivityManager.setCurrentAsset(it) }
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Division binds first, so only the logo height is halved. For example, bottom 200, logo
        // 80 and margin 10 give 200 - 40 - 10 = 150 px.
        val paddingBottom = (resources.getDimensionPixelSize(R.dimen.fast_channel_bottom) - resources.getDimensionPixelSize(R.dimen.channel_logo_height) / 2 - resources.getDimensionPixelSize(R.dimen.channel_margin_top_bottom))
        // Leaves exactly one logo height plus its two margins between the paddings on a
        // full-height list. For example, 1080 - 150 - 80 - 20 = 830 px.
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

        smoothScroller = object : LinearSmoothScroller(this) {
            // SNAP_TO_ANY moves the list as little as needed to bring the target into view.
            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_ANY
        }
        // Realigns on the first visible row and counts the scroll as interaction.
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
                        // Both dialog callbacks clear this flag, whether the rating is accepted or
                        // declined.
                        prLevelDialogShowing = true
                        hideSystemUI()
                        // Playback stays paused while the rating dialog is open.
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
                fastZap = true,
                onProgramBind = {
                    programHolderViewModel.getProgramFlow(it)
                }
            )
        eventsAdapter = EventVideoAdapter(
            {
                if (clientConfigurationProvider.arePlaybackScreenEventsClickable()) {
                    // currentAsset must be an AssetLive here, or the cast throws. The copy keeps
                    // only the tapped program, so the license is requested for that event alone.
                    val asset = (currentAsset as AssetLive).copy(programs = listOf(it))
                    viewModel.getCatchUpLicense(it, asset)
                }
            },
            {
                if (clientConfigurationProvider.arePlaybackScreenEventsClickable()) {
                    // Same narrowing as above, so the info page opens on the tapped event.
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
            // Only the vertical padding is replaced; start and end keep their current values.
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
                // Hides the whole episodes panel, not just the list.
                root.visibility = View.GONE
            }
        }

        configureChannelLayout()
    }

    /**
     * The listener captures this asset, so each program change replaces the target of the live
     * button.
     */
    private fun updateLiveButtonTarget(asset: IAsset) {
        binding.liveButton.setOnClickListener {
            // The bookmark is saved before the current asset is switched to live.
            setBookmark()
            typeCurrentAsset = "LIVE"
            currentAsset.type = "LIVE"
            asset.type = "LIVE"
            viewModel.getLiveInfo(asset)
            // Resets the guard-time marker so the live view starts from its default position.
            asset.guardTimeUIPosition = 0
            viewModel.currentAsset = asset
            showStartOverUI(false)
        }
    }

    fun onSwipeTop() {
        lastUiInteraction = currentTimeMillis()
        // A translation of 0 puts the bar back at its laid-out position.
        ObjectAnimator.ofFloat(binding.nowAndNextTrickplay, "translationY", 0f).apply { duration = 200 }.start()
    }

    fun onSwipeBottom() {
        lastUiInteraction = currentTimeMillis()
        // 50 dp in pixels, for example 100 px at density 2.0.
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
        ObjectAnimator.ofFloat(binding.nowAndNextTrickplay, "translationY", value).apply { duration = 200 }.start()
    }

    fun startOver(assetLive: IAsset, program: Program? = null, startTime: Double? = null) {
        // Only live assets are reloaded; other asset types leave playback unchanged.
        if (assetLive is AssetLive) {
            iPlayer.reloadLiveProgram()
            adContainer.visibility = View.GONE
        }
    }

}
