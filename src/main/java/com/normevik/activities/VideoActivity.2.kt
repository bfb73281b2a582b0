package com.normevik.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.EventVideoAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.bottomSheet.InfoPageBottomSheet
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.players.manager.AdControlState
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.explayer.QualityListener
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.core.viewmodels.ViewState

class VideoActivity : ActivityBase<ActivityVideoBinding>(), AudioSelectorAdapter.OnAudioSelected,
    SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected, IPlayerCallbackInterface {

    private var typeCurrentAsset: String? = null
    private var idCurrentAsset: String? = null
    private var adShowing = false

    private var isUIDisplayed: Boolean = false
    private var adContainer: ImageView? = null

    private var isInPipMode: Boolean = false

    private var DRMToken: String? = null
    private lateinit var currentAsset: IAsset
    private lateinit var viewAdapter: AssetAdapter
    private lateinit var eventsAdapter: EventVideoAdapter
    private var sheet: InfoPageBottomSheet? = null

    // Listeners for interactions with audio, subtitles, and quality options
    private var audioSubtitlesListener: AudioSubtitlesListener? = null
    private var qualityListener: QualityListener? = null

    // Flag to track if parental controls check is done
    var isParentalChecked: Boolean = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // SENSOR_LANDSCAPE allows either landscape direction, following the device sensor.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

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
            // The info sheet is dismissed on entering picture-in-picture and is not reopened on
            // exit.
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
        // The player is notified after the overlay has been updated. iPlayer must already be
        // initialized when this callback fires.
        iPlayer.onPictureInPictureModeChanged(
            isInPictureInPictureMode,
            newConfig
        )
    }

    override fun onNewIntent(intent: Intent?) {
        // setIntent runs first so that later reads of this.intent, such as the ad and parental
        // extras, see the new extras and not those from the launch.
        setIntent(intent)
        binding.tvTitlePlayer.text = ""
        // The adapters are lateinit. They are only cleared once they have been assigned, which
        // avoids UninitializedPropertyAccessException.
        if (::viewAdapter.isInitialized) viewAdapter.items = arrayListOf()
        if (::eventsAdapter.isInitialized) eventsAdapter.items = arrayListOf()

       // The cast throws if the "asset" extra is missing or is not an IAsset. A new intent must
       // always carry an asset.
       val selectedItem = (intent?.extras?.get("asset") as IAsset)
        currentAsset = selectedItem
        // The DRM token is replaced by the new asset's token, even when that token is null.
        DRMToken = currentAsset.drmToken
        videoActivityManager.currentAsset = currentAsset
        // The view model is reset to IDLE after the new asset is stored in the manager.
        viewModel.refreshState(ViewState.IDLE)
        super.onNewIntent(intent)
    }

    override fun initializeView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        ) // Prevents screenshots and screen recording
        // playerSdkType is read in setupPlayer, so it must be set before initializePlayer.
        setPlayerSdkType()
        initializePlayer()
        hideSystemUI()
        // This must come after initializePlayer, because iPlayer is a lateinit that is only
        // assigned in setupPlayer.
        addPlayerListener()
        configureAds()
        configureSeekBar()
        configureClickListeners()
        configureRecycler()
        configureBackground()
        configureParentalRatingLevel()
    }

    private var assetVod: AssetVod? =null
    private fun configureAds() {
        adContainer = binding.playerLayout.ivPauseAd
        if (clientConfigurationProvider.hasVODAds()) {
            // The safe cast yields null for assets that are not AssetVod, so only VOD assets pass
            // their ads to the helper.
            assetVod = this.intent?.extras?.get("asset") as? AssetVod
            assetVod?.apply {
                adsPlayerHelper.update(this.ads)
            }
        }
    }

    override fun adsControlStates(adControlState: AdControlState) {
        when (adControlState) {
            AdControlState.AD_OPENED -> {
                setControlsVisible(false)
                // The flag is kept in step with the hidden controls while an ad is open.
                isUIDisplayed = false
                adShowing = true
            }

            AdControlState.AD_CLOSED -> {
                // Closing an ad only clears the flag. The controls stay hidden here.
                adShowing = false
            }
        }
    }

    private fun configureParentalRatingLevel() {
        // The flag defaults to false when the intent has no "parental" extra.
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

    private var playerSdkType: PlayerSdkType? = null
    lateinit var iPlayer: IPlayer
    private var playerView: View? = null
    private var playerAdView: View? = null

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
            // Index 0 makes the player the first, bottom-most child, so the controls added in
            // layout draw over it.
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
                // The ad player view is likewise placed beneath the other children of the ad
                // container.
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

}
