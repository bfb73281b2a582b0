package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.normevik.R
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program

class VideoActivity : ActivityBase<ActivityVideoBinding>(),
    AudioSelectorAdapter.OnAudioSelected,
    SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected,
    IPlayerCallbackInterface

{

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, VideoActivity::class.java)
        }
    }

    lateinit var iPlayer: IPlayer

    private var program: Program? = null
    private var minDuration: Long = 0
    private var maxDuration: Long = 0
    private var recoveringProgram: Boolean = false
    private var live: Boolean = false
    private var startOverItem: MenuItem? = null
    private var bookmarkPosition: Long = 0

    private lateinit var currentAsset: IAsset
    private var typeCurrentAsset: String? = null
    private var nextEpisodeShown = false
    private var isNextEpisodeDisplayed: Boolean = false
    // Only for progressions calculation
    private var currentProgress: Int = 0
    private var assetVod: AssetVod? = null
    private var isAdChecked = mutableListOf<Boolean>()

    private fun updateUi() {
        runOnUiThread {
            var currentPosition = 0
            var totalDuration = 1

            // Rewind is hidden here when the live state is unchanged, but the branches below may
            // show it again.
            if (live != iPlayer.isLive()) {
                live = iPlayer.isLive()
            } else {
                binding.exoRewind.visibility = View.GONE
            }

            if (live) {
                startOverItem?.let { it.isVisible = (program?.isStartOverEnabled == true) && typeCurrentAsset == "LIVE" }
                binding.liveButton.visibility = if (typeCurrentAsset == "LIVE") (if (iPlayer.timeShift != 0.0) View.VISIBLE else View.GONE)  else View.GONE

                minDuration = viewModel.program.value?.start ?: 0
                maxDuration = viewModel.program.value?.end ?: 0

                viewModel.program.value?.let {
                    if (clientConfigurationProvider.isAppManagerDynamicContent()) {

                        if (clientConfigurationProvider.hasUSTimeFormat()) {
                            // The 12-hour format shows start plus the start-over offset, while the
                            // other format shows livePosition directly.
                            binding.position.text = DateUtils.currentTimeTo12HourFormat(it.start + iPlayer.soPosition)
                            binding.duration.text = DateUtils.currentTimeTo12HourFormat(it.end)
                        } else {
                            binding.position.text = DateUtils.currentTimeInMillisToHoursMinutesSeconds(iPlayer.livePosition)
                            binding.duration.text = DateUtils.currentTimeInMillisToHoursMinutesSeconds(it.end)
                        }

                    } else {
                        binding.position.text = it.getFormattedStart()
                        binding.duration.text = it.getFormattedEnd()
                    }

                }

                // Seekbar units equal program milliseconds: for a 3,600,000 ms program, 900,000 ms
                // elapsed gives a position of 900,000.
                val durationRange = (maxDuration - minDuration).toDouble()
                totalDuration = durationRange.toInt()

                if (typeCurrentAsset == "LIVE_START_OVER") {
                    showStartOverUI(iPlayer.timeShift != 0.0)

                    if (clientConfigurationProvider.showNowAndNextEventsOnStartOver()) {
                        binding.eventsView.visibility = View.VISIBLE
                    }
                }

                val elapsed = (DateUtils.getCurrentDateInMillis() - minDuration).toDouble()

                // While time-shifted the position follows the player; otherwise it follows the
                // wall clock and also marks the live edge as secondary progress.
                if (iPlayer.isTimeShift()) {
                    binding.exoFforward.visibility = if (iPlayer.timeShift != 0.0) View.VISIBLE else View.GONE
                    currentPosition = ((iPlayer.livePosition - minDuration) / durationRange * totalDuration).toInt()
                } else {
                    binding.exoFforward.visibility = View.GONE
                    currentPosition = (elapsed / durationRange * totalDuration).toInt()
                    binding.seekbar.secondaryProgress = currentPosition
                }

                // Past the program end, fetch the next program only once; the flag stops a new
                // request on every UI tick.
                if (currentPosition > totalDuration && !recoveringProgram) {
                    recoveringProgram = true // Avoid recovering program if it's already recovering
                    viewModel.getChannelProgram(currentAsset)
                }

                if (currentPosition <= 0) {
                    binding.seekbar.progress = 0
                    binding.exoRewind.visibility = View.GONE
                } else {
                    binding.exoRewind.visibility = if (program?.isStartOverEnabled == true) View.VISIBLE else View.GONE
                }
            } else  {
                if (typeCurrentAsset == "LIVE_START_OVER") {
                    minDuration = viewModel.program.value?.start ?: 0
                    maxDuration = viewModel.program.value?.end ?: 0
                    binding.liveButton.visibility = if (iPlayer.timeShift != 0.0) View.VISIBLE else View.GONE
                    startOverItem?.let { it.isVisible = program?.isStartOverEnabled == true }

                    viewModel.program.value?.let {
                        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                            if (clientConfigurationProvider.hasUSTimeFormat()) {
                                binding.position.text = DateUtils.currentTimeTo12HourFormat(it.start + iPlayer.soPosition)
                                binding.duration.text = DateUtils.currentTimeTo12HourFormat(it.end)
                            } else {
                                binding.position.text = DateUtils.currentTimeInMillisToHoursMinutesSeconds(iPlayer.livePosition)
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
                    // Secondary progress marks how far the live broadcast has reached, and primary
                    // progress marks the playback offset from the program start.
                    binding.seekbar.secondaryProgress = (elapsed / durationRange * totalDuration).toInt()

                    currentPosition = (iPlayer.soPosition / durationRange * totalDuration).toInt()

                    if (currentPosition <= 0) {
                        binding.seekbar.progress = 0
                        binding.exoRewind.visibility = View.GONE
                    } else {
                        binding.exoRewind.visibility = View.VISIBLE
                        binding.exoFforward.visibility = View.VISIBLE
                    }

                } else {
                    currentPosition = iPlayer.vodPosition
                    totalDuration = iPlayer.vodDuration
                    if (currentPosition <= 0) {
                        binding.seekbar.progress = 0
                        binding.exoRewind.visibility = View.GONE
                    } else {
                        binding.exoRewind.visibility = View.VISIBLE
                        binding.exoFforward.visibility = View.VISIBLE
                    }

                    binding.seekbar.max = totalDuration
                    binding.position.text = DateUtils.millisecondsToFullTimeString(currentPosition)
                    binding.duration.text = DateUtils.millisecondsToFullTimeString(totalDuration)

                    checkSkipButtonVisibility(currentPosition)

                    checkNextEpisode(currentPosition, totalDuration)
                }
            }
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

            // Ad checks run on every tick, and the flags in displayAds keep each break to one
            // check.
            if (clientConfigurationProvider.hasVODAds()) {
                displayAds(currentPosition)
            }
        }
    }

    // Expects isAdChecked to hold at least two entries: index 0 for pre-roll and 1 for mid-roll. A
    // missing assetVod gives a duration of 1, which skips all ads.
    private fun displayAds(position: Int) {
        val duration = assetVod?.duration?.toInt() ?: 1

        if (duration > 1) {
            // The flag is set before the bookmark test, so each break is considered only once,
            // even when it is skipped.
            if (position >= 0 && !isAdChecked[0]) {
                isAdChecked[0] = true
                // Pre-roll only when playback did not resume from a bookmark.
                if (bookmarkPosition == 0L) {
                    currentAsset.bookmarkPosition = position.toString()
                    adsPlayerHelper.checkPreRollAd()
                }
            }

            if (position >= duration / 2 && !isAdChecked[1]) {
                isAdChecked[1] = true
                // Mid-roll is skipped when the bookmark already lies past the halfway point.
                if (bookmarkPosition <= duration / 2) {
                    currentAsset.bookmarkPosition = position.toString()
                    adsPlayerHelper.checkMidRollAd()
                }
            }

        }
    }

    override fun loadAsset() {
        videoActivityManager.setCurrentAsset(currentAsset)
    }

    // Re-reads the intent extra on every call and does nothing unless the extra is an AssetVod.
    private fun checkSkipButtonVisibility(progress: Int) {
        val asset: AssetVod? = (intent?.extras?.get("asset") as? AssetVod)

        asset?.let { binding.skipButtonView.checkShowButtons(progress, it.vodInfo) }
    }

    private fun initiateLiveUrl(asset: IAsset) {
        viewModel.getLiveUrl(asset)
    }

    // Maps the program's progress percentage to a wall-clock time. With a 3,600,000 ms program,
    // currentProgress 0 and progressPercentage 25, currentProgress becomes 25, offset is 0 and the
    // result is start + 900,000 + soPosition. currentProgress changes only when it is 0 or already
    // equal to the new percentage.
    private fun calculateProgress(program: Program): Long {
        val duration = program.end - program.start

        // When the percentage moved since the last call, offset is the difference times the
        // duration and is subtracted before dividing by 100.
        val offset : Long = if (currentProgress == program.progressPercentage || currentProgress == 0) {
            currentProgress = program.progressPercentage
            0L
        } else {
            (program.progressPercentage * duration) - (currentProgress * duration)

        }

        return program.start + (duration * (currentProgress - offset) / 100) + iPlayer.soPosition
    }


    // With the default 20,000 ms countdown and a 1,800,000 ms video, the next asset is requested
    // from 1,780,000 ms. Seeking back before that point clears the flag, so the request can happen
    // again.
    private fun checkNextEpisode(positionMs: Int, durationMs: Int) {
        if (!nextEpisodeShown && !isNextEpisodeDisplayed && checkCustomNextEpisodeRequirements(positionMs, durationMs)) {
            nextEpisodeShown = true
            viewModel.getNextAsset_2()
        } else if (nextEpisodeShown && positionMs < durationMs - preferenceService.getPreference("BINGE_COUNTDOWN", 20000L)) {
            nextEpisodeShown = false
        }
    }

    // A zero duration never triggers, so the request cannot fire before the duration is known.
    private fun checkCustomNextEpisodeRequirements(positionMs: Int, durationMs: Int): Boolean {
        return durationMs > 0 && positionMs >= durationMs - preferenceService.getPreference("BINGE_COUNTDOWN", 20000L)
    }
}
