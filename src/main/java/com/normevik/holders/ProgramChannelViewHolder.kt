/*
 * Renders one live channel card in a list and fills in its current program once the view model
 * delivers it. bind resets the views through init, which also creates a fresh lifecycle registry
 * and registers the program observer. bind then applies the subscription overlay, the logo or
 * title fallback and the progress bar visibility. onAttach moves the lifecycle to RESUMED and asks
 * the view model for the channel's programs. The observer picks one program and loadEventInfo
 * writes its title, times, progress and images, then cancels the scope and sets the lifecycle to
 * DESTROYED, which ends observation for that binding.
 */
package com.normevik.holders

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.HolderChannelBinding
import com.normevik.platform.isEktGroup
import com.normevik.platform.visible
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.isEmptyAbstractMediaElement
import com.galnevex.common.domain.styles.AppResource
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.ProgramHolderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProgramChannelViewHolder(
    private val onItemClick: (IAsset) -> Unit,
    private val binding : HolderChannelBinding,
    private val showProgressBar: Boolean = true
) : AssetViewHolder(binding.root), KoinComponent, LifecycleOwner {

    /**
     * Set in bind and read by onAttach and by the observer, so bind must run before onAttach.
     */
    private lateinit var assetLive: AssetLive
    /**
     * Recreated on every bind and cancelled once event info has been shown.
     */
    private lateinit var mainScope: CoroutineScope
    /**
     * Replaced in every init call, so each binding starts from its own INITIALIZED state.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    private val viewModel: ProgramHolderViewModel by inject()
    private val appResource: AppResource by inject()
    private val styles: StylesUtils by inject()

    /**
     * RESUMED lets the observer registered in init receive values. Programs are requested only
     * when the asset is not an empty media element.
     */
    override fun onAttach() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        if (!assetLive.isEmptyAbstractMediaElement())
            viewModel.getProgram(assetLive.idAsset)
    }

    override fun onDetach() {
    }

    /**
     * init runs first so that text, progress and visibility left over from an earlier binding of
     * this reused holder are cleared before the new asset is applied.
     */
    override fun bind(item: IAsset) {
        init()
        mainScope = MainScope()
        // The item must be an AssetLive; any other IAsset makes this cast throw.
        assetLive = item as AssetLive
        binding.root.setOnClickListener {
            onItemClick(item)
        }

        // LOGGED_ALLOWED and GUEST count as accessible, and every other status gets the locked
        // look. The client configuration chooses the style: either the unsubscribed header plus
        // the channel overlay, or the foregrounds and the lock icon.
        if (assetLive.status == AssetStatus.LOGGED_ALLOWED || assetLive.status == AssetStatus.GUEST ) {
            if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                binding.unsubscribedHeader.visibility = View.GONE
                binding.channelOverlay.visibility = View.GONE
            } else {
                binding.cardView.foreground = null
                binding.assetOverlay.foreground = null
                binding.iconLock.visibility = View.GONE
            }
        } else {
            if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                binding.unsubscribedHeader.visibility = View.VISIBLE
                binding.channelOverlay.visibility = View.VISIBLE
            } else {
                binding.channelOverlay.background = styles.overlayChannel()
                binding.iconLock.visibility = View.VISIBLE
            }
        }

        // The group check decides which of the two logo views is hidden.
        if (isEktGroup("ooredooTunisia") )
            binding.channelImageView.visibility = View.GONE
        else
            binding.channelImageViewEkt.visibility = View.GONE

        // A non-empty but blank URL such as "  " passes the first test and fails the second. So a
        // blank URL and an empty URL both fall back to showing the asset title instead of a logo.
        if (assetLive.images.channelLogoImage.isNotEmpty()) {
            if (assetLive.images.channelLogoImage.isNotBlank()) {
                binding.channelImageView.bindImageFromUrl(assetLive.images.channelLogoImage)
                binding.channelImageViewEkt.bindImageFromUrl(assetLive.images.channelLogoImage)
                binding.channelImageView.visibility = if (isEktGroup("ooredooTunisia")) View.GONE else View.VISIBLE
                binding.channelTitleFallback.visibility = View.GONE
            } else {
                binding.channelImageView.visibility = View.GONE
                binding.channelTitleFallback.visibility = View.VISIBLE
                binding.channelTitleFallback.setText(item.titleAsset)
            }
        } else {
            binding.channelImageView.visibility = View.GONE
            binding.channelTitleFallback.visibility = View.VISIBLE
            binding.channelTitleFallback.setText(item.titleAsset)
        }
        // The constructor flag alone decides whether the progress bar is shown.
        binding.channelProgress.visibility = if (showProgressBar) View.VISIBLE else View.GONE
    }

    fun subscribe() {
        // The lambda runs later, only after onAttach has moved the lifecycle to RESUMED and
        // programs have arrived.
        observeEvent(viewModel.programs, this@ProgramChannelViewHolder) {

            // assign programs to assetLive
            assetLive.events = it

            // a past or future program is shown as it is,
            // otherwise the first of the received events is shown
            if (assetLive.program?.programType == ProgramType.PAST ||
                assetLive.program?.programType == ProgramType.FUTURE ) {
                assetLive.program?.let { event ->
                    loadEventInfo(event)
                }
            } else if(assetLive.events.isNotEmpty())
                // If the events are empty and the program is neither past nor future, nothing is
                // loaded and the observation stays active.
                loadEventInfo(assetLive.events.first())
        }
    }

    private fun loadEventInfo(event: Program) {
        // The chosen event is stored as the asset's program, so a later emission keeps a past or
        // future program instead of replacing it.
        assetLive.program = event
        binding.channelProgress.progressTintList = ColorStateList.valueOf(
            appResource.getColor(containerView.context.getString(R.string.colorAccent))
        )
        binding.channelProgress.secondaryProgressTintList = ColorStateList.valueOf(
            appResource.getColor(containerView.context.getString(R.string.colorAccent))
        )

        // The event's percentage is written straight to the bar with no scaling.
        binding.channelProgress.progress = event.progressPercentage
        // An empty title leaves the no_info text that init set.
        if (event.title.isNotEmpty())
            binding.channelTextView.text = event.title

        if (clientConfigurationProvider.hasShortenedChannelTitle()) {
            binding.channelTextView.maxLines = 2
            binding.channelTextView.ellipsize = TextUtils.TruncateAt.END
        }

        binding.apply {
            channelTimeView.text = event.getFormattedStartAndEnd()
            channelTimeView.visibility = View.VISIBLE
            // The short description is filled in but kept hidden.
            channelDescriptionView.visible(false)
            channelDescriptionView.text = event.shortDescription
            // The event's own logo replaces the channel logo in channelImageView only when it is
            // non-blank.
            if (event.imageResources.channelLogoImage.isNotEmpty() &&
                event.imageResources.channelLogoImage.isNotBlank()) {
                channelImageView.bindImageFromUrl(event.imageResources.channelLogoImage)
            }
        }

        val defaultPosterString = containerView.context.getString(R.string.default_poster)
        val posterImageDefault = appResource.getImage(defaultPosterString)

        // Images are tried in this order: the event's miniInfoImage, then the asset's
        // channelImage, then the configured default poster, then the bundled thumbnail_default.
        if(event.imageResources.miniInfoImage.isBlank()){
            if (assetLive.images.channelImage.isBlank()){ // Get defaultImage in case there are not image associated to `channelImage`
                when {
                    posterImageDefault.isNotEmpty() -> {
                        binding.eventImageView.bindImageFromUrl(posterImageDefault)
                    }
                    else -> {
                        binding.eventImageView.setImageResource(R.drawable.thumbnail_default)
                    }
                }
            } else{
                binding.eventImageView.bindImageFromUrl(assetLive.images.channelImage)
            }

        } else {
            binding.eventImageView.bindImageFromUrl(event.imageResources.miniInfoImage)
        }

        // Event info is shown: stop the scope and end observing.
        mainScope.cancel()
        // With the holder as lifecycle owner, DESTROYED ends the observation. Later program
        // emissions do not change this card until it is bound again.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    fun init() {
        styles.initAssetViewHolder(binding.eventImageView)
        binding.channelProgress.progress = 0
        binding.channelTextView.setText(R.string.no_info)
        binding.channelTimeView.visibility = View.GONE
        binding.channelDescriptionView.visibility = View.GONE
        // The new registry is created before subscribe so the observer attaches to it and stays
        // inactive until onAttach.
        if (::lifecycleRegistry.isInitialized && lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED)
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        subscribe()
    }
}
