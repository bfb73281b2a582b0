/*
 * Shows a live channel asset as a home-row card and keeps it updated with the channel's current or
 * chosen programme. bind resets the views, sets up a fresh coroutine scope and lifecycle registry,
 * sets the locked or unlocked look and the logo or title, then observes the view model's programme
 * events with this holder as the LifecycleOwner. onAttach asks for the programme list and moves
 * the lifecycle to RESUMED so events reach the observer, and onDetach cancels the scope and marks
 * the lifecycle DESTROYED. bind must run before onAttach or onDetach, because assetLive,
 * lifecycleRegistry and mainScope are lateinit and only bind assigns them.
 */
package com.normevik.holders

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.HolderChannelHomeBinding
import com.normevik.platform.isEktGroup
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.isEmptyAbstractMediaElement
import com.galnevex.common.domain.setOnSafeClickListener
import com.galnevex.common.domain.styles.AppResource
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.ProgramHolderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A click on the card always passes the bound AssetLive to onItemClick, and showProgressBar only
 * decides whether the progress bar is shown.
 */
class ProgramChannelHomeViewHolder(
    private val onItemClick: (iAsset: IAsset) -> Unit,
    private val binding: HolderChannelHomeBinding,
    private val showProgressBar: Boolean = true
) :
    AssetViewHolder(binding.root), KoinComponent, LifecycleOwner {

    private val viewModel by inject<ProgramHolderViewModel>()
    private val appResource by inject<AppResource>()
    private val styles by inject<StylesUtils>()

    /**
     * Assigned only in bind, so reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assetLive: AssetLive
    private lateinit var lifecycleRegistry: LifecycleRegistry
    private lateinit var mainScope: CoroutineScope

    /**
     * The lazy value is taken from lifecycleRegistry on first access, so that access must come
     * after bind has created the registry.
     */
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onAttach() {
        // Programmes are requested only for non-empty media elements, but the lifecycle still
        // reaches RESUMED for empty ones.
        if (!assetLive.isEmptyAbstractMediaElement()) {
            viewModel.getProgram(assetLive.idAsset)
        }
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
            subscribe()
        }
        // The observer registered in subscribe receives programme events only once the lifecycle
        // is active, which happens here.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetach() {
        // Cancelling mainScope and moving to DESTROYED together end the holder's scope and the
        // observation set up in subscribe.
        mainScope.cancel()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun bind(item: IAsset) {
        // The view reset runs before anything else, so a recycled holder does not keep the
        // previous channel's programme text, time or progress.
        init()
        mainScope = MainScope()
        // Any item that is not an AssetLive makes this cast throw a ClassCastException.
        this.assetLive = item as AssetLive
        binding.root.setOnSafeClickListener {
            onItemClick(assetLive)
        }

        // LOGGED_ALLOWED and GUEST assets are drawn unlocked and every other status is drawn
        // locked; the client configuration flag chooses between the header-and-overlay style and
        // the foreground-and-lock-icon style.
        if (this.assetLive.status == AssetStatus.LOGGED_ALLOWED || assetLive.status == AssetStatus.GUEST) {
            binding.apply {
                if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                    unsubscribedHeaderFromHome.visibility = View.GONE
                    channelOverlayFromHome.visibility = View.GONE
                } else {
                    cardViewHome.foreground = null
                    assetOverlayHome.foreground = null
                    iconLockHome.visibility = View.GONE
                }
            }
        } else {
            binding.apply {
                if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                    unsubscribedHeaderFromHome.visibility = View.VISIBLE
                    channelOverlayFromHome.visibility = View.VISIBLE
                } else {
                    channelOverlayFromHome.background = styles.overlayChannel()
                    iconLockHome.visibility = View.VISIBLE
                }
            }

        }

        // Each bind builds a new registry, and subscribe must follow it so the observer is
        // attached to this registry.
        val wasAttached = this::lifecycleRegistry.isInitialized &&
            lifecycleRegistry.currentState == Lifecycle.State.RESUMED
        if (wasAttached) lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        subscribe()

        // Whatever the group check returns, one of the two logo views is hidden.
        if (isEktGroup("ooredooTunisia")){
            binding.channelImageView.visibility = View.GONE
        }else {
            binding.channelImageViewEkt.visibility = View.GONE
        }
        // Only a logo URL with visible characters is loaded. An empty or whitespace-only value
        // such as "  " shows the asset title in channelTitleFallback instead.
        if (assetLive.images.channelLogoImage.isNotEmpty())
        {
            if (assetLive.images.channelLogoImage.isNotBlank())
            {
                bindImageFromUrl(binding.channelImageView, assetLive.images.channelLogoImage)
                bindImageFromUrl(binding.channelImageViewEkt, assetLive.images.channelLogoImage)
                if (!isEktGroup("ooredooTunisia")) binding.channelImageView.visibility = View.VISIBLE
                binding.channelTitleFallback.visibility = View.GONE
            }
            else
            {
                binding.channelImageView.visibility = View.GONE
                binding.channelTitleFallback.visibility = View.VISIBLE
                binding.channelTitleFallback.text = item.titleAsset
            }
        }
        else
        {
            binding.channelImageView.visibility = View.GONE
            binding.channelTitleFallback.visibility = View.VISIBLE
            binding.channelTitleFallback.text = item.titleAsset
        }

        binding.channelProgress.visibility = when (showProgressBar) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        if (wasAttached) onAttach()
    }

    fun subscribe() {
        viewModel.programs.observeEvent(this) { list ->
            this.assetLive.events = list
            // If the asset already holds a PAST or FUTURE programme, that programme is kept.
            // Otherwise the first event in the list is shown as live, and an empty list leaves the
            // "no info" state from init.
            if (assetLive.program?.programType == ProgramType.PAST || assetLive.program?.programType == ProgramType.FUTURE) {
                assetLive.program?.let { it1 -> loadEventInfo(it1, false) }
            } else {
                if (assetLive.events.isNotEmpty()) {
                    loadEventInfo(assetLive.events.first(), true)
                }
            }
        }
    }

    private fun loadEventInfo(event: Program, isLive: Boolean) {
        // The copy leaves the list entry unchanged. isCatchUp comes from the event's original
        // type, and live events are forced to LIVE.
        assetLive.program = event.copy(
            programType = if (isLive) ProgramType.LIVE else event.programType,
            isCatchUp = event.programType == ProgramType.PAST
        )
        // A past programme changes the asset's type string so later handling of the click treats
        // it as catch-up.
        if (assetLive.program?.programType == ProgramType.PAST) assetLive.type = "LIVE_CATCHUP"

        binding.channelProgress.progressTintList =
            ColorStateList.valueOf(appResource.getColor(containerView.context.getString(R.string.colorAccent)))
        binding.channelProgress.secondaryProgressTintList =
            ColorStateList.valueOf(appResource.getColor(containerView.context.getString(R.string.colorAccent)))
        binding.channelProgress.progress = event.getProgressPercentage()

        if (event.title.isNotEmpty()) binding.channelTextView.text = event.title
        binding.channelTimeView.apply {
            text = event.getFormattedStartAndEnd()
            visibility = View.VISIBLE
        }

        if (event.imageResources.channelLogoImage.isNotEmpty() && event.imageResources.channelLogoImage.isNotBlank()) {
            bindImageFromUrl(binding.channelImageView, event.imageResources.channelLogoImage)
        }

        // The event image falls back in order: the event's mini info image, the channel image, the
        // default poster from appResource, then the bundled thumbnail drawable.
        val defaultUrl = containerView.context.getString(R.string.default_poster)
        val fallbackCover = appResource.getImage(defaultUrl)
        if (event.imageResources.miniInfoImage.isNotBlank()) {
            bindImageFromUrl(
                binding.eventImageView, event.imageResources.miniInfoImage
            )
        } else if (assetLive.images.channelImage.isNotBlank()) {
            bindImageFromUrl( binding.eventImageView,assetLive.images.channelImage)
        } else if (fallbackCover.isNotEmpty()) {
            bindImageFromUrl(binding.eventImageView, fallbackCover)
        } else {
            binding.eventImageView.setImageResource(R.drawable.thumbnail_default)
        }
    }

    fun init() {
        styles.initAssetViewHolder(binding.eventImageView)
        binding.channelProgress.progress = 0
        binding.channelTextView.setText(R.string.no_info)
        binding.channelTimeView.visibility = View.GONE
    }


}
