package com.normevik.activities

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.cast.framework.CastButtonFactory
import com.normevik.R
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.chromecast.CastToDeviceDialog
import com.normevik.chromecast.ChromecastUtils
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.utils.ParentalRatingCheck
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.explayer.QualityListener
import com.galnevex.common.domain.settings.ParentalRatingLevels
import kotlinx.coroutines.launch

class VideoActivity :
    ActivityBase<ActivityVideoBinding>(),
    AudioSelectorAdapter.OnAudioSelected,
    SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected,
    IPlayerCallbackInterface {

    private lateinit var audioSubtitlesListener: AudioSubtitlesListener
    private lateinit var qualityListener: QualityListener

    // tv menu
    private var audioItem: MenuItem? = null
    private var qualityItem: MenuItem? = null
    private var favItem: MenuItem? = null
    private var startOverItem: MenuItem? = null
    private var infoItem: MenuItem? = null
    private var recordingItem: MenuItem? = null
    private var tvodItem: MenuItem? = null

    // props
    private var typeCurrentAsset: String? = null
    private var live = false
    internal lateinit var iPlayer: IPlayer
    private lateinit var currentAsset: IAsset
    private var favChannels: List<AssetLive> = emptyList()

    // Pip
    private var isInPipMode: Boolean = false

    // parental rating
    internal var isParentalChecked = false
    internal var prLevelDialogShowing = false
    private var adShowing = false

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
        // The logo is hidden only for VOD and DVR; any other type, null included, shows it.
        binding.logo.visibility =
            if (typeCurrentAsset == "VOD" || typeCurrentAsset == "DVR") View.GONE else View.VISIBLE
    }

    /**
     * Skipped while a rating dialog is already up, so dialogs never stack. Approval resumes
     * playback only if the player is loaded and paused; dismissing without an earlier approval
     * leaves the screen through onBackPressed.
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
            // Once approved, later calls neither pause nor prompt again. The player stays paused
            // until the dialog reports back, and a missing prLevel counts as NOT_RATED.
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

    /**
     * Immersive flags are cleared when focus is lost, for example by a dialog, so they are applied
     * again on every regain.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
            hideSystemUI()
    }

    @Suppress("DEPRECATION")
    fun hideSystemUI() {
        // Sticky immersive lets a swipe show the bars briefly before they hide again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val defaultMenuItem = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.video_topbar, menu)

        recordingItem = menu.findItem(R.id.recording_item)
        recordingItem?.isVisible = false

        startOverItem = menu.findItem(R.id.startover_item)
        startOverItem?.isVisible = false

        tvodItem = menu.findItem(R.id.tvod)
        tvodItem?.isVisible = false
        // Each tap shows or hides the episodes panel.
        tvodItem?.setOnMenuItemClickListener {
            binding.episodesLayout.root.visibility =
                if (binding.episodesLayout.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            true
        }

        infoItem = menu.findItem(R.id.info_item)
        infoItem?.isVisible = false

        // The info handler is attached unless the info icon is configured gone and the asset is a
        // live type.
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
            // Each tap refreshes visibility from the listener, and the sheet opens only when audio
            // can change. The item starts hidden.
            audioItem?.isVisible = audioSubtitlesListener.canChangeAudio()
            if (audioSubtitlesListener.canChangeAudio())
                showAudioChangeSheet()
            true
        }
        favItem = menu.findItem(R.id.fav_item)
        favItem?.isVisible = false
        favItem?.setOnMenuItemClickListener {
            // Matches by id against favChannels only. With no match nothing toggles, but the list
            // is still pushed to favViewModel. The flag is flipped on the shared AssetLive itself,
            // then stored by dial number.
            val asset = favChannels.firstOrNull {it.id == currentAsset.idAsset}
            asset?.let {
                it.isFavourite = !it.isFavourite
                swapFavIcon(it.isFavourite)
                favViewModel.addRemoveFromFavorites(it.dial.toString(), it.isFavourite)
                // Tied to lifecycleScope, so the sync is cancelled if the activity is destroyed.
                lifecycleScope.launch { syncFavouriteChannel(this@VideoActivity) }
            }
            favViewModel.changeChannelList(favChannels)
            true
        }
        qualityItem = menu.findItem(R.id.quality_item)
        qualityItem?.isVisible = false
        if (clientConfigurationProvider.hasQualityOptions()) {
            qualityItem?.setOnMenuItemClickListener {
                // Same pattern as audio, and attached only when quality options are enabled.
                qualityItem?.isVisible = qualityListener.canChangeQuality()
                if (qualityListener.canChangeQuality())
                    showQualityChangeSheet()
                true
            }
        }
        if (clientProvider.chromecastEnableOnlyOnPlayer()) {
            fakeCastButton = menu.findItem(R.id.fake_media_route_menu_item)
            fakeCastButton?.setOnMenuItemClickListener {
                // With no cast session the connect dialog opens, otherwise the disconnect dialog.
                // A null dialog is not shown.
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
     * Toggles the wish list only when the asset is an AssetVod. The click is always consumed.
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
     * Skips this class's onBackPressed steps (intercom, PiP flag, ads teardown).
     */
    protected fun backButton() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        intercomInterface.showIntercom()
        // exitFromPip sets this flag when the PiP window stops. Clearing it here sends the user to
        // main once, before the default back handling also runs.
        if (preferenceService.getPreference("PLAYER_CLOSED_PIP_MODE", false)) {
            isInPipMode = false
            preferenceService.savePreference("PLAYER_CLOSED_PIP_MODE", false)
            navigator.goToMain()
        }
        // The ads player is released only while an ad is on screen.
        if (adShowing)
            adsPlayer.onDestroy()
        super.onBackPressed()
    }

    private fun setupCastListener() {
        iPlayer.addCastAvailableListener { }
        iPlayer.addCastStartListener { }
        // When a cast starts, or cast playback reports its time, this screen closes.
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
     * The recurring bookmark task stops before the single bookmark save on pause.
     */
    override fun onPause() {
        super.onPause()
        setPlayerLayout()
        stopBookmarkTask()
        setBookmark()
        iPlayer.onPause()
    }

    /**
     * In PiP mode, stopping means the PiP window was closed. exitFromPip records that and finishes
     * before resetState runs.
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
        if (isInPipMode) {
            preferenceService.savePreference("PLAYER_CLOSED_PIP_MODE", true)
            finish()
        }
    }

}
