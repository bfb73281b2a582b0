package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.view.View
import com.normevik.R
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.chromecast.ChromecastUtils
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.core.viewmodels.ViewState

class VideoActivity :
    ActivityBase<ActivityVideoBinding>(),
    AudioSelectorAdapter.OnAudioSelected,
    SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected,
    IPlayerCallbackInterface {
    companion object {
        fun getIntent(context: Context) = Intent(context, VideoActivity::class.java)
    }

    private lateinit var currentAsset: IAsset

    internal lateinit var iPlayer: IPlayer
    private var playerView: View? = null

    private var playerSdkType: PlayerSdkType? = null

    private fun displayChromecastButtonByPlayerType() {
        // Cast buttons are managed only for MEDIAKIND. Any other or null type hides both.
        if (playerSdkType == PlayerSdkType.MEDIAKIND) {
            ChromecastUtils.enableDisableCastButtons(castButton, fakeCastButton)
        } else {
            fakeCastButton?.isVisible = false
            castButton?.isVisible = false
        }
    }

    private fun clearPlayerView() {
        // The view reference is cleared so that a repeated call does nothing.
        playerView?.let {
            binding.controlContainerParent.removeView(it)
            playerView = null
        }
    }

    fun toggleMute(mute: Boolean = true) {
        iPlayer.toggleMute(mute)
    }

    fun getChannelEAS2Level(): Int {
        // currentAsset is a mutable property, so it is copied to a local for the smart cast to
        // AssetLive. Non-live assets report -1.
        val asset = currentAsset
        return if (asset is AssetLive)
            asset.eas2Level
        else
            -1
    }

    fun getCurrentAsset(): IAsset {
        // For VOD, the bookmark is overwritten with the player's current position on every call.
        // This needs iPlayer initialized, or the lateinit access throws.
        if (currentAsset is AssetVod) {
            currentAsset.setBookmarkPosition(iPlayer.getVODPosition().toString())
        }
        return currentAsset
    }

    enum class ScrubStatus { NONE, FIRST, MIDDLE }

    private fun reloadPlayerAfterRefreshToken() {
        // The player may not exist yet when the token refresh arrives. Unloading is skipped then
        // instead of throwing.
        if (this::iPlayer.isInitialized) {
            iPlayer.unloadSource()
        }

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
}
