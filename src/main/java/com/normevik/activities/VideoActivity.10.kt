package com.normevik.activities

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.normevik.R
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.bottomSheet.InfoPageBottomSheet
import com.normevik.bottomSheet.SelectorAudioPlayerBottomSheet
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.dialogs.GenericDialog
import com.normevik.dialogs.SelectorCustomAudioPlayerDialog
import com.normevik.dialogs.SelectorCustomQualityPlayerDialog
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.utils.LocalBroadcastComponent
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.explayer.AudioSelector
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.explayer.QualityListener
import com.galnevex.common.domain.explayer.QualitySelector
import com.galnevex.common.domain.player.PlayerError
import com.galnevex.common.domain.player.PlayerEventCodes
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.core.utils.diffFromNowInMillis
import com.galnevex.core.utils.diffToNowInMillis
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import timber.log.Timber

class VideoActivity : ActivityBase<ActivityVideoBinding>(), AudioSelectorAdapter.OnAudioSelected,
                      SubtitleSelectorAdapter.OnSubtitleSelected,
                      QualitySelectorAdapter.OnQualitySelected, IPlayerCallbackInterface {

    //region player variables
    private var bookmarkTask: TimerTask? = null
    private lateinit var audioSubtitlesListener: AudioSubtitlesListener
    private lateinit var qualityListener: QualityListener
    //endregion

    //region asset variables
    private var program: Program? = null
    private lateinit var currentAsset: IAsset
    private var typeCurrentAsset: String? = null
    private var latestErrorEvent: PlayerError? = null
    private var nextAsset: IAsset? = null
    private var dialog: Dialog? = null
    private var sheet: InfoPageBottomSheet? = null
    private var errorHandled: Boolean = false
    private var recordingItem: MenuItem? = null
    private var startOverItem: MenuItem? = null
    //endregion

    //region player variables
    internal lateinit var iPlayer: IPlayer
    private var playerSdkType: PlayerSdkType? = null
    //endregion

    private var thumbnailJob: Job? = null
    private var isNextEpisodeDisplayed: Boolean = false


    private fun setBookmark() {
        currentAsset.bookmarkId?.let { assetId ->
            val playerPosition = iPlayer.getVODPosition()
            // Positions past 98% of the duration are sent as Int.MAX_VALUE instead of the real
            // position. For example, with a duration of 3,600,000 the threshold is 3,528,000, so a
            // position of 3,550,000 is sent as Int.MAX_VALUE.
            val timeShift = if (playerPosition >  iPlayer.getVODDuration() * 0.98) Int.MAX_VALUE else iPlayer.getVODPosition()
            val totalDuration = iPlayer.getVODDuration()
            // Falls back to "eng" when the locale provider returns no language.
            val language = provideLocale.getLanguage(this) ?: "eng"
            viewModel.doBookmark(assetId, totalDuration, timeShift, language)
        }
    }

    //region android lifecycle
    override fun onDestroy() {
        // The thumbnail job and bookmark task are stopped before the player is destroyed.
        super.onDestroy()
        cancelThumbnailJob()
        stopBookmarkTask()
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
        // The dialog is built once and reused, so later calls only show it again.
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
        val currentEpgDiffInMSltStartDate =
            clientProvider.nowAndNextProgramsRequestStartDate
        val currentEpgDiffInMSgtEndDate = clientProvider.nowAndNextProgramsRequestEndDate
        // Both bounds must hold, measured against the start and end offsets used for the
        // now-and-next request.
        return program.start.diffToNowInMillis() <= currentEpgDiffInMSltStartDate &&
            program.start.diffFromNowInMillis() <= currentEpgDiffInMSgtEndDate
    }


    //endregion
    //region audio selector
    private fun showAudioChangeSheet() {
        // Only the custom layout hides the player controls before showing the selector.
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
        // A bookmark task is kept running when the current type is "LIVE".
        if (typeCurrentAsset != "LIVE") {
            bookmarkTask?.cancel()
            bookmarkTask = null
        }
    }
    //endregion

    private fun isSeriesOrEpisode(assetType: String?): Boolean {
        // Matching is exact and case-sensitive.
        return assetType == "EPISODE" || assetType == "SERIES" || assetType == "season"
    }

    //region start over
    private fun getUriToPlay(iAsset: IAsset): String? {
        // Start-over playback uses the asset's start-over URL, and every other type uses its
        // normal URI.
        return if (typeCurrentAsset == "LIVE_START_OVER") iAsset.startOverUrl() else iAsset.getUri()
    }

    private fun showStartOverUI(visibility: Boolean) {
        // Recording is offered only for a program with isnPvr set and while start-over UI is
        // hidden.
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
        // Does nothing unless the next-episode UI is shown and a next asset exists. Clearing
        // nextAsset makes a repeated call a no-op.
        if (isNextEpisodeDisplayed) {
            nextAsset?.let { next ->
                videoActivityManager.setCurrentAsset(next)
                nextAsset = null
                setNextEpisodeVisible(false)
            }
        }
    }

    internal fun onSessionManagerError(errorCode: Int, errorMessage: String?) {
        // Broadcasts the session error, then closes the activity two seconds later.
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
        // Losing connectivity leaves the player only when the client has a no-wifi screen.
        if (clientProvider.hasNoWifiScreen() && !isAvailable) {
            navigator.goToMain()
        }
    }

    private fun getTitleFromAsset(iAsset: IAsset): String? {
        var titletoShow: String? = null
        if (iAsset.type == "LIVE") {
            titletoShow = iAsset.program?.title ?: iAsset.titleAsset
            // A program title equal to the "no info" text is treated as missing, and the asset
            // title is used instead.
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
        // Only the first error is processed. Later errors are ignored while errorHandled stays
        // true, and nothing here resets it.
        if (!errorHandled) {
            latestErrorEvent = event
            errorHandled = true

            when (event.code) {
                // Token and authorization errors ask for a token refresh and keep the activity
                // open. Every other code goes through sendError.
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
        iPlayer.releasePlayer()
        hideLoading()
        // The toast is posted to the main looper, so it runs about 1000 ms after finish() below
        // has already been called.
        Handler(Looper.getMainLooper()).postDelayed({
            showErrorToast(
                "${event.code} ${event.message}",
                true,
                true
            )
        }, 1000)
        finish()
    }

    /**
     * With no argument, the SDK type comes from the launch intent. With an asset, the player is
     * rebuilt only for an AssetLive whose non-null sdkPlayer differs from the current type.
     */
    private fun setPlayerSdkType(newAsset: IAsset? = null) {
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
        // Runs on every call, including when the SDK type did not change.
        displayChromecastButtonByPlayerType()
    }

    //endregion
}
