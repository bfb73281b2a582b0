package com.normevik.activities

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import com.normevik.R
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.galnevex.common.domain.asNaturalNumber
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.explayer.QualityListener
import java.util.concurrent.TimeUnit

class VideoActivity :
    ActivityBase<ActivityVideoBinding>(),
    AudioSelectorAdapter.OnAudioSelected,
    SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected,
    IPlayerCallbackInterface {

    lateinit var iPlayer: IPlayer

    private var audioItem: MenuItem? = null
    private lateinit var audioSubtitlesListener: AudioSubtitlesListener
    private var bookmarkPosition = 0L
    private lateinit var currentAsset: IAsset
    private var favItem: MenuItem? = null
    private var infoItem: MenuItem? = null
    var isNextEpisodeDisplayed = false
    private var live = false
    private var nextAsset: IAsset? = null
    private var peekTo: Double? = null
    var prLevelDialogShowing = false
    private var qualityItem: MenuItem? = null
    private lateinit var qualityListener: QualityListener
    private var typeCurrentAsset: String? = null
    private var favChannels: List<AssetLive> = emptyList()
    private var favChannelsWithoutGhost: List<AssetLive> = emptyList()

    private var isStartOverPlayerLoaded = false
    private var firstBackward = false
    private var currentTimeWhenClickBackwards = 0L
    private var currentTimeWhenStartOverAssetLoad = 0L
    private var maxDuration = 0L
    private var minDuration = 0L

    // Registers the listeners on the player, which update the UI and react to playback events.
    private fun addPlayerListener() {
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
        iPlayer.addReadyStateListener(binding.root.context) {
            runOnUiThread {
                if (currentAsset is AssetLive) {
                    // The favourite icon shows only for channels in favChannelsWithoutGhost, but
                    // the favourite state is read from favChannels.
                    val isVisibleFavIcon = favChannelsWithoutGhost.any { it.id == currentAsset.idAsset }
                    if (favChannels.isNotEmpty() && isVisibleFavIcon) {

                        favItem?.isVisible = true
                        swapFavIcon(favChannels.find { it.id == currentAsset.idAsset }?.isFavourite ?: false)
                    }
                } else if (currentAsset is AssetVod) {
                }
                // Only the exact "LIVE" type hides the button. A null type still shows it.
                binding.playbackButton.visibility = if (typeCurrentAsset != "LIVE") View.VISIBLE else View.GONE
                // Same rule as in the play listener. Keep the two in sync.
                if (clientConfigurationProvider.hasInfoIconGone() && (typeCurrentAsset == "LIVE" || typeCurrentAsset == "LIVE_CATCHUP" || typeCurrentAsset == "LIVE_START_OVER")) {
                    infoItem?.isVisible = false
                } else {
                    infoItem?.isVisible = currentAsset.titleAsset.isNotEmpty()
                }
                audioItem?.isVisible = audioSubtitlesListener.canChangeAudio()
                audioSubtitlesListener.resetSelectedAudio()
                // peekTo is consumed once and cleared, so later ready events do not seek to it
                // again.
                peekTo?.let {
                    iPlayer.seek(it)
                    peekTo = null
                }
                if (clientConfigurationProvider.hasQualityOptions()) {
                    qualityItem?.isVisible = qualityListener.canChangeQuality()
                }
                if (firstBackward) { // Sync the start over player with the position chosen when going backwards
                    // seconds elapsed since the start over asset was loaded
                    val delta = (currentTimeMillis() - currentTimeWhenStartOverAssetLoad) / 1000
                    // duration of start over asset player
                    val duration = (maxDuration - minDuration).toDouble()
                    // Converts the backward click into an offset inside the start-over window and
                    // subtracts delta * 10000.0. Example: a click 500000 after minDuration with
                    // delta 3 gives 500000 - 30000 = 470000; over a duration of 1000000 this is
                    // 0.47, multiplied back to 470000.
                    var newStartOverPosition = (currentTimeWhenClickBackwards - minDuration).toDouble()
                    newStartOverPosition -= delta * 10000.0
                    newStartOverPosition /= duration
                    newStartOverPosition *= duration.toInt()
                    // asNaturalNumber is applied to both the secondary progress and the seek
                    // target, so they always match.
                    binding.seekbar.secondaryProgress = newStartOverPosition.asNaturalNumber().toInt()
                    iPlayer.seek(newStartOverPosition.asNaturalNumber().toDouble())
                    // Cleared so the backward sync runs on one ready event only, not on later
                    // reloads.
                    firstBackward = false
                }
                binding.loading.visibility = View.GONE
                // Until this fires, three seconds after ready, the time-change listener skips
                // updateUi.
                android.os.Handler().postDelayed({
                    isStartOverPlayerLoaded = true
                }, 3000)
            }
            // Runs outside runOnUiThread on every ready event while bookmarkPosition is positive,
            // so each reload seeks back to the bookmark.
            if (bookmarkPosition > 0) {
                iPlayer.seek(bookmarkPosition)
            }
            // Keeps playback paused while the parental level dialog is open, even after a ready
            // event.
            if (prLevelDialogShowing) {
                iPlayer.pause()
            }
        }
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
        iPlayer.addPauseListener {
            // The bookmark task stops on pause.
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
            // && binds tighter than ||, so playback exits (or shows the post-roll ad) when no
            // next-episode prompt was shown, or when there is no next asset.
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

        iPlayer.addOnErrorLicenseListener {
            viewModel.refreshToken()
        }

        iPlayer.addOnErrorNetworkListener {
            showErrorMessage(R.string.network_constraint_error)
            // Back navigation is posted on the main looper so the error message stays visible for
            // three seconds first.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ onBackPressed() }, TimeUnit.SECONDS.toMillis(3))
        }
    }
}
