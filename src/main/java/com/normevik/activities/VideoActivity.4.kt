package com.normevik.activities

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import com.normevik.R
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.platform.visible
import com.normevik.utils.DeviceUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoActivity :
    ActivityBase<ActivityVideoBinding>(),
    AudioSelectorAdapter.OnAudioSelected,
    SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected,
    IPlayerCallbackInterface {

    private var isNextEpisodeDisplayed: Boolean = false
    private var playerView: View? = null
    private lateinit var iPlayer: IPlayer
    private lateinit var bitmapHandler: Handler
    private var thumbnailJob: Job? = null
    private lateinit var scrubStatus: ScrubStatus
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var hideScrubBitmapRunnable: Runnable

    /**
     * Display the next episode countdown item
     */
    private fun setNextEpisodeVisible(visible: Boolean) {
        val maxBacountDownSeconds =
            preferenceService.getPreference("BINGE_COUNTDOWN", 20000L) / 1000

        // Countdown is the smaller of the BINGE_COUNTDOWN preference (default 20000 ms, so 20 s)
        // and the whole seconds left before one second short of the end. For example, duration
        // 600000 and position 590000 give 599000 - 590000 = 9000 ms, so 9 s.
        val time = iPlayer.getVODDuration() - 1000
        val timeRemaining = (time - iPlayer.getVODPosition()) / 1000

        val bingeCountDownSeconds = min(maxBacountDownSeconds, timeRemaining.toLong())

        with(binding) {
            stopUiHiderTask()

            if (visible) {
                countDownTimer = NextEpisodeCountDownTimer(
                    this,
                    this@VideoActivity,
                    TimeUnit.SECONDS.toMillis(bingeCountDownSeconds),
                    TimeUnit.SECONDS.toMillis(1)
                ).apply { start() }
            } else {
                // Needs an earlier call with visible true, since countDownTimer is lateinit and is
                // only assigned there.
                countDownTimer.cancel()
            }

            isNextEpisodeDisplayed = visible

            // Posted to the main looper so the view changes run on the UI thread whichever thread
            // calls this.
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

    private fun resetState() {
        // Hides the scrub thumbnail after 250 ms, not at once.
        bitmapHandler.postDelayed(hideScrubBitmapRunnable, 250)
    }

    fun getThumbnailPosition(
        position: Int
    ): Float {
        val max: Int = binding.seekbar.max
        val sliderPos: Int = position
        val seekableWidth = (binding.seekbar.right - binding.seekbar.left).toFloat()
        val offset = DeviceUtils.getViewWidth(binding.scrubView) / 2
        // Centres the thumbnail over the thumb. For example, left 100, width 800, max 1000,
        // position 500 and scrubView width 160 give 100 - 80 + 400 = 420. A max of zero makes the
        // Float division infinite or NaN.
        return binding.seekbar.left - offset + sliderPos * seekableWidth / max
    }

    private fun loadBitmapHandlerIfCan() {
        // Cancels the earlier lookup so only the latest seekbar position can show a thumbnail.
        cancelThumbnailJob()

        thumbnailJob = CoroutineScope(Dispatchers.IO).launch {
            val newPosition: Int = binding.seekbar.progress
            val scrubBitmap = loadBitmapIfAvailable(newPosition)

            when (scrubStatus) {
                ScrubStatus.NONE -> {
                    // Views are changed on Main because the bitmap is fetched on IO.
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

    enum class ScrubStatus {
        NONE, FIRST, MIDDLE
    }
}
