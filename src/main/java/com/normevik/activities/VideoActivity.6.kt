package com.normevik.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.normevik.R
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.asNaturalNumber
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import java.util.Timer
import java.util.TimerTask

class VideoActivity : ActivityBase<ActivityVideoBinding>(),
    AudioSelectorAdapter.OnAudioSelected, SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected, IPlayerCallbackInterface {
    private lateinit var currentAsset: IAsset
    private var idCurrentAsset: String = ""
    private var typeCurrentAsset: String = ""
    lateinit var iPlayer: IPlayer
    private var isNextEpisodeDisplayed = false
    private var startOverItem: MenuItem? = null

    private var live = false

    private var program: Program? = null
    private lateinit var adContainer: ImageView
    private var minDuration: Long = 0
    private var maxDuration: Long = 0
    private var currentTimeWhenClickBackwards: Long = 0
    private var firstBackward = false
    private var lastUiInteraction: Long = 0
    private var uiHideTimer = Timer()
    private var uiHideTask: TimerTask? = null
    /**
     * Milliseconds of inactivity before the controls hide.
     */
    private val uiHideTime = 4000

    private var isStartOverPlayerLoaded = false

    private var isUIDisplayed = false

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { privateView: View, motionEvent: MotionEvent ->
        privateView.performClick()
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            if (isUIDisplayed) {
                setControlsVisible(false)
                if (isNextEpisodeDisplayed) {
                    setNextEpisodeVisible(false)
                }
                stopUiHiderTask()
            } else {
                setControlsVisible(true)
                loadBitmapHandlerIfCan()
                // The !live check runs first, so nextStartDate is only dereferenced for non-live
                // assets. The prompt shows only while 5000 to 600000 ms (5 s to 10 min) remain.
                if (!isNextEpisodeDisplayed && !live && getMilliSecondsLeft(currentAsset.nextStartDate!!.time) < 600000 && getMilliSecondsLeft(
                        currentAsset.nextStartDate!!.time
                    ) >= 5000
                ) {
                    setNextEpisodeVisible(true)
                }
                startUiHiderTask()
            }
            // ACTION_DOWN returns false so the view keeps processing the touch. Every other action
            // is consumed.
            return@OnTouchListener false
        }
        true
    }
    private val nextEpisodeClick: View.OnClickListener
    private val skipIntroOnClick: () -> Unit

    private fun configureSeekBar() {
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                // Only user drags seek here, and never on live. Live and time-shift positions are
                // applied once, in onStopTrackingTouch.
                if (fromUser && !iPlayer.isLive()) {
                    iPlayer.seek(progress.toDouble())
                    loadBitmapHandlerIfCan()
                    stopUiHiderTask()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                val diff = ((maxDuration - minDuration)).toDouble()
                if (iPlayer.isLive() && !iPlayer.isTimeShift()) {
                    var currentPosition = if ((typeCurrentAsset == "LIVE_CATCHUP")) {
                        (minDuration + bar.progress).toDouble()
                    } else {
                        (DateUtils.getCurrentDateInMillis() - minDuration).toDouble()
                    }
                    if (iPlayer.isTimeShift()) {
                        currentPosition = iPlayer.getVODPosition()
                    }

                    // For a whole-number diff this is just currentPosition. For example, 1800000 /
                    // 3600000 * 3600000 = 1800000. When diff is 0 the division gives Infinity or
                    // NaN, and toInt turns the result into 0.
                    val positions = (currentPosition / diff * diff.toInt()).toInt()
                    // Releasing the bar behind the current position starts a start-over session
                    // from that offset. Releasing ahead of it only seeks on LIVE_CATCHUP.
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
                // Pausing a non-seekable, non-live window makes the forward button visible.
                if (iPlayer.isCurrentWindowSeekable().not() && !live) {
                    binding.exoFforward.visibility = View.VISIBLE
                }
            } else {
                // While nothing is loaded, a press pauses instead of playing.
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

        binding.backButton.setOnClickListener {
            finish()
            intercomInterface.showIntercom()
        }

        binding.playbackButton.setOnTouchListener(onTouchListener)

        binding.seekbar.setOnTouchListener(onTouchListener)

        // Blocks seek bar touches on live content unless start over is available
        binding.seekbar.setOnTouchListener {_,_->
            lastUiInteraction = currentTimeMillis()
            // Returning true consumes the touch, so the seek bar cannot be dragged on LIVE when
            // there is no program, start over is disabled, or the stov service is off. Every touch
            // still refreshes lastUiInteraction for the hide timer.
            typeCurrentAsset == "LIVE" && (program == null || !program!!.isStartOverEnabled || currentAsset.activeServices.stovService.not())
        }

        binding.controlContainerParent.setOnTouchListener(onTouchListener)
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
        startOverItem?.setOnMenuItemClickListener {
            startOver(currentAsset)
            true
        }

        // Cliquer
        binding.liveButton.setOnClickListener {
            // The bookmark is saved before the asset type is switched to LIVE.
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
        adContainer.visibility = View.GONE
    }

    private fun seekForward() {
        lastUiInteraction = currentTimeMillis()
        if (iPlayer.isLive() && !iPlayer.isTimeShift()) {
            // The live position is added to 10000 ms. A sum of -25000 + 10000 = -15000 becomes the
            // new shift. A sum of -5000 + 10000 = 5000 is above 0, so the shift is set to 0 and
            // the forward button is hidden.
            val livePosition : Double= iPlayer.getLivePosition() + 10000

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
                // Within 40 s of secondaryProgress, skipping forward switches to live instead of
                // seeking.
                if (typeCurrentAsset == "LIVE_START_OVER" && binding.seekbar.progress  + 40 * 1000 > binding.seekbar.secondaryProgress) {
                    binding.liveButton.performClick()
                } else {
                    iPlayer.seek((iPlayer.getVODPosition() + 10000))
                }
                setBookmark()
            }
        }
    }


    private fun seekBackward() {
        lastUiInteraction = currentTimeMillis()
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
                // Once firstBackward is set, rewinds outside live and time-shift only save the
                // bookmark.
                if (!firstBackward) {
                    iPlayer.seek((iPlayer.getVODPosition() - 10000).asNaturalNumber().toDouble())
                }
                setBookmark()
            }
        }
    }


    private fun startUiHiderTask() {
        // Cancelling first keeps only one hide task polling the timer.
        stopUiHiderTask()

        val task = object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's thread. It hides the controls once more than 4000
                // ms have passed since lastUiInteraction.
                if (currentTimeMillis() - lastUiInteraction > uiHideTime) {
                    this@VideoActivity.setControlsVisible(false)
                    this@VideoActivity.setUIDisplayed(false)
                    resetState()
                }
            }
        }
        uiHideTask = task


        // The task starts immediately and then checks every 250 ms.
        uiHideTimer.scheduleAtFixedRate(task, 0, 250)
    }
    companion object {

        fun getIntent(context: Context) = Intent(context, VideoActivity::class.java)
    }
}
