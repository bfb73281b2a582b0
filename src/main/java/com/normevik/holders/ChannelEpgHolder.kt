/*
 * Binds a live channel into an EPG channel row: dial number, logo or a title fallback, ghost and
 * catch-up icons, favourite state and a not-subscribed overlay. Client configuration flags decide
 * which parts appear. The bound asset is kept, so that clickTo can later flip the favourite button
 * and report the click through onFavIconClick.
 */
package com.normevik.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.HolderEpgChannelBinding
import com.normevik.platform.BaseViewHolder
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChannelEpgHolder(
    private val binding: HolderEpgChannelBinding,
    private val onFavIconClick: (AssetLive) -> Unit
) : BaseViewHolder<AssetLive>(binding.root), KoinComponent {

    /**
     * Set on each bind. clickTo checks isInitialized before reading it, so a click before the
     * first bind does nothing.
     */
    lateinit var assetLive : AssetLive
    private val styles  : StylesUtils by inject()
    override fun bind(item: AssetLive) {
        assetLive = item

        binding.apply {
            iconCatchup.visibility = View.GONE
            epgChannelDial.text = "${item.dial}"
            // A null isGhostChannel counts as false and gets the ic_live_ghost drawable.
            ghostIcon.setImageDrawable(ContextCompat.getDrawable(root.context, if(item.isGhostChannel == true) R.drawable.ic_stb_white else R.drawable.ic_live_ghost))
            ghostIcon.isVisible = clientConfigurationProvider.ghostChannelFeatureEnable()
            layoutFav.isVisible = clientConfigurationProvider.favIconOnEpgChannel()
            addToMyListButton.isSelected = item.isFavourite
            // With no logo URL, the title text takes the logo's place.
            if (item.images.channelLogoImage.isEmpty()) {
                epgChannelTitleFallback.visibility = View.VISIBLE
                epgChannelTitleFallback.text = item.title
                epgChannelImg.isVisible = false
            } else {
                epgChannelTitleFallback.visibility = View.GONE
                epgChannelImg.isVisible = true
                epgChannelImg.bindImageFromUrl(item.images.channelLogoImage, onSuccess = {}, onError = {})
            }
            iconCatchup.isVisible = clientConfigurationProvider.addCatchupIconInChannelEpgHolder() && item.activeServicesList.cuService
            // In overlay mode, overlay and header show for LOGGED_NOT_ALLOWED or an explicit false
            // subscription. A null subscription does not count. Favourites hide only for
            // LOGGED_NOT_ALLOWED, which overrides the visibility set above.
            if(clientConfigurationProvider.overlayOnChannelsNotSubscribed()){
                epgChannelOverlay.isVisible = item.assetStatus == AssetStatus.LOGGED_NOT_ALLOWED || item.isAssetSubscribed == false
                unsubscribedHeader.isVisible = item.assetStatus == AssetStatus.LOGGED_NOT_ALLOWED || item.isAssetSubscribed == false
                layoutFav.isVisible = !(item.assetStatus == AssetStatus.LOGGED_NOT_ALLOWED )
            }else {
                // Any status other than LOGGED_ALLOWED or GUEST gets the overlay foreground. The
                // foreground is cleared otherwise, so a recycled row does not keep it.
                if(item.assetStatus != AssetStatus.LOGGED_ALLOWED && item.assetStatus != AssetStatus.GUEST)
                    cardViewEpg.foreground = styles.overlayChannel() else cardViewEpg.foreground = null
            }
        }

    }

    fun clickTo() {
        if (::assetLive.isInitialized && clientConfigurationProvider.favIconOnEpgChannel() &&  binding.layoutFav.isVisible) {
            // The new state comes from the bound item's isFavourite, not from the button's current
            // selection.
            binding.addToMyListButton.isSelected = !assetLive.isFavourite
            onFavIconClick(assetLive)
        }

    }
}
