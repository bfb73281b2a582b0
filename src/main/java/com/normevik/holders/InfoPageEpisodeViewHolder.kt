/*
 * Binds one video-on-demand episode into a list row on an info page: it builds the title, duration
 * and date text, sets the thumbnail with fallbacks, and wires the row and thumbnail clicks to the
 * callbacks passed in. A recording attached to the episode can replace the episode's own
 * playability and restriction values, and those values then decide whether the playback button,
 * live badge and thumbnail click are active. Each bind re-subscribes two wishlist LiveData sources
 * to the holder's lifecycle owner. The wishlist results go to the view model, so bind must set the
 * asset before any subscribing happens.
 */
package com.normevik.holders

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.HolderInfoPageEpisodeBinding
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.animFadeIn
import com.galnevex.common.domain.formatDateAndTime
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.extensions.ifNotNullOrEmpty
import com.galnevex.common.domain.extensions.isLongNumeric
import com.galnevex.common.domain.restrictions.PBRInterface
import com.galnevex.common.domain.styles.AppResource
import com.galnevex.common.domain.wishlist.Wishlist
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.core.viewmodels.infopages.EpisodesHolderViewModel
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoPageEpisodeViewHolder(
    private val view: View,
    private val binding: HolderInfoPageEpisodeBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (asset: IAsset?) -> Unit,
    private val onDownloadClick: () -> Unit,
    private val onThumbnailClick: (asset: IAsset?) -> Unit,
    private val currentWishlist: LiveData<Wishlist>,
    private val isLiveAsset: Boolean) : InfoPageHolder(view), KoinComponent {

    private val viewModel by inject<EpisodesHolderViewModel>()
    private val appResource by inject<AppResource>()
    internal val skinManager by inject<UISkinMobileManager>()

    /**
     * Reset on every bind, first from the episode and then possibly from its recording, and read
     * afterwards to gate playback controls.
     */
    private var isPlayable = false
    private var playbackRestricted = false

    private val pbrInterface by inject<PBRInterface>()

    /**
     * No-op observer whose only job is to keep the view model's wishlist LiveData active while the
     * lifecycle owner is started.
     */
    private val keepActiveObserver = Observer<Any?> { }
    /**
     * Each wishlist value emitted by currentWishlist is passed straight to the view model.
     */
    private val wishlistObserver = Observer<Wishlist> { viewModel.updateWishlistState(it) }
    /**
     * Holds the LiveData currently observed by keepActiveObserver, so the next bind can detach it
     * before observing a new one.
     */
    private var wishListState: LiveData<*>? = null

    override fun bind(item: AssetVod) {
        // Assigned before subscribe(), which asks the view model for the wishlist state of this
        // asset.
        viewModel.assetVod = item

        subscribe()

        // Shows the skin placeholder right away, so a recycled row does not keep the previous
        // episode's image while the URL loads.
        binding.episodeThumbnail.setImageResource(skinManager.thumbnail)

        binding.episodeThumbnail.bindImageFromUrl(item.imageResources.episodeThumbnail, skinManager.thumbnail) {
            loadDefaultImage(item)
        }

        // For example, episodeNumber 3 and episodeTitle "Pilot" give "3 - Pilot". With episode
        // number 0, or with a custom episode card, the plain title is used.
        val title = if (item.episodeNumber != 0 && !clientConfigurationProvider.hasCustomEpisodeCard()) "${item.episodeNumber} - ${item.episodeTitle}" else item.title
        // Duration is parsed as milliseconds and shown in whole minutes, so "2700000" becomes
        // "45". A non-numeric value, or zero or less, gives an empty string.
        val duration = if (item.duration.isLongNumeric() && item.duration.toLong() > 0) "${TimeUnit.MILLISECONDS.toMinutes(item.duration.toLong())}" else ""
        // Uses the episode's own start date, falls back to the recording program's start date, and
        // is null if neither exists.
        val episodeDate: String? = item.startDate?.formatDateAndTime(clientConfigurationProvider.hasUSTimeFormat())
            ?: item.recordingProgram?.startDate?.formatDateAndTime(clientConfigurationProvider.hasUSTimeFormat())

        // The combined date-and-duration string is used only with a custom card when both parts
        // are present. A date with no duration falls through to the duration-only branch, so the
        // date is not shown.
        val infoDouble = if (clientConfigurationProvider.hasCustomEpisodeCard()) {
            if (!episodeDate.isNullOrEmpty() && duration.isNotEmpty()) {
                binding.root.resources.getString(R.string.episode_date_and_duration, episodeDate, duration)
            } else {
                duration.ifNotNullOrEmpty(binding.root.resources.getString(R.string.episode_duration, duration))
            }
        } else {
            duration.ifNotNullOrEmpty(binding.root.resources.getString(R.string.episode_duration, duration))
        }

        binding.episodeDuration.visibility = if (infoDouble.isNotEmpty()) View.VISIBLE else View.GONE
        // Visibility depends on item.title even when the text shown is built from the episode
        // number and episode title.
        binding.episodeTitle.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE

        binding.episodeTitle.text = title
        binding.episodeDuration.text = infoDouble
        binding.downloadButton.setOnClickListener { onDownloadClick() }
        binding.downloadButton.visibility = View.GONE
        binding.addToMyListButton.visibility = View.GONE

        binding.infoLayout.setOnClickListener {
            // Marks the asset as an episode before passing it to the click callback.
            item.subtype = "EPISODE"
            onItemClick(item)
        }

        playbackRestricted = pbrInterface.isPlaybackRestricted(item.restrictions)
        isPlayable = item.isPlayable == true

        // When the recording status matches a known DVR state, the row shows its icon and takes
        // restriction and playability from the recording. Restriction uses the first playInfo
        // entry's entitlements, or an empty list. return@with then skips the fallback below.
        with(item.recordingProgram) {
            if (this != null) {
                val id = when {
                    this.recordingStatus == DvrType.RECORDED.state -> R.drawable.icon_recorded
                    this.recordingStatus == DvrType.SCHEDULED.state -> R.drawable.icon_scheduled
                    this.recordingStatus == DvrType.RECORDING.state -> R.drawable.icon_recording
                    this.recordingStatus == DvrType.FAILED.state || this.recordingStatus == DvrType.FAILURED.state || this.recordingStatus == DvrType.CONFLICTS.state -> R.drawable.icon_failed
                    else -> null
                }

                if (id != null) {
                    binding.recordingStateIcon.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, id))
                    binding.recordingStateIcon.visibility = View.VISIBLE

                    playbackRestricted = pbrInterface.isPlaybackRestricted(this.playInfo?.firstOrNull()?.entitlements
                        ?: listOf())
                    this@InfoPageEpisodeViewHolder.isPlayable = this.isPlayable == true

                    binding.playbackButton.visibility = if (!playbackRestricted && this@InfoPageEpisodeViewHolder.isPlayable) View.VISIBLE else View.GONE
                    return@with
                }
            }

            // Reached when there is no recording or its status is unknown. The icon is hidden and
            // the values computed from the episode itself are used.
            binding.recordingStateIcon.visibility = View.GONE
            binding.playbackButton.visibility = if (!playbackRestricted && isPlayable) View.VISIBLE else View.GONE
        }

        // These flags may now hold the recording's values, not the episode's.
        if (isPlayable && !playbackRestricted) {
            binding.episodeThumbnail.setOnClickListener {
                if (item.status.toString() == "LOGGED_NOT_ALLOWED")
                    (view.context as ActivityBase<*>).showErrorMessage(R.string.not_allowed_content)
                else
                    onThumbnailClick(item)
            }
        } else {
            // Clears any listener left from an earlier item bound to this recycled holder.
            binding.episodeThumbnail.setOnClickListener(null)
        }

        binding.liveIcon.visibility = if (isLiveAsset && isPlayable && !playbackRestricted) View.VISIBLE else View.GONE

        // Shown only for a custom card with a positive number, so a negative number still gets the
        // title prefix but no tag.
        if (clientConfigurationProvider.hasCustomEpisodeCard() && item.episodeNumber > 0)
            binding.episodeNumberTag.visibility = View.VISIBLE
        else
            binding.episodeNumberTag.visibility = View.GONE

        // The number text is set even when its tag is hidden.
        binding.episodeNumber.text = binding.root.resources.getString(R.string.episode_holder, item.episodeNumber.toString())
    }

    private fun subscribe() {
        wishListState?.removeObserver(keepActiveObserver)
        wishListState = viewModel.isOnWishList().also { it.observe(lifecycleOwner, keepActiveObserver) }

        // Removing before observing stops rebinds from piling up duplicate registrations of the
        // same observer.
        currentWishlist.removeObserver(wishlistObserver)
        currentWishlist.observe(lifecycleOwner, wishlistObserver)
    }

    private fun checkWishlistState(buttonState: WishlistState) {
        binding.addToMyListButton.isClickable = buttonState == WishlistState.SAVED || buttonState == WishlistState.NOT_SAVED

        when (buttonState) {
            WishlistState.SAVING -> {
                binding.addToMyListButton.setImageResource(R.drawable.ic_plus)
                binding.addToMyListButton.setColorFilter(ContextCompat.getColor(binding.addToMyListButton.context, R.color.blackLight))
            }
            WishlistState.SAVED -> {
                binding.addToMyListButton.setImageResource(R.drawable.ic_confirm)
                binding.addToMyListButton.setColorFilter(ContextCompat.getColor(binding.addToMyListButton.context, R.color.transparent))
                binding.addToMyListButton.animFadeIn()
            }
            WishlistState.NOT_SAVED -> {
                binding.addToMyListButton.setImageResource(R.drawable.ic_plus)
                binding.addToMyListButton.setColorFilter(ContextCompat.getColor(binding.addToMyListButton.context, R.color.transparent))
                binding.addToMyListButton.animFadeIn()
            }
            WishlistState.REMOVING -> {
                binding.addToMyListButton.setImageResource(R.drawable.ic_confirm)
                binding.addToMyListButton.setColorFilter(ContextCompat.getColor(binding.addToMyListButton.context, R.color.blackLight))
            }
            else -> {
            }
        }
    }

    // Falls back to the default image when the episode thumbnail can't be loaded
    private fun loadDefaultImage(item: AssetVod) {
        binding.apply {
            // Posting delays the second load until the failed load's callback has returned. If the
            // default image also fails, the skin placeholder is set.
            episodeThumbnail.post {
                episodeThumbnail.bindImageFromUrl(item.imageResources.defaultImage, skinManager.thumbnail) {
                    episodeThumbnail.setImageResource(skinManager.thumbnail)
                }
            }
        }
    }
}
