/*
 * Renders one live channel as a home-grid card, then fills it with the channel's current program
 * once the program list arrives. bind resets the card through init, stores the asset, and sets
 * click handling, the lock icon and the logo before starting subscribe. subscribe takes only the
 * first list from getProgramFlow on the main thread, stores it as the asset's events and passes
 * any current event to loadEventInfo. onAttach restarts this load and onDetach cancels it, so
 * programJob holds at most one running load.
 */
package com.normevik.holders

import android.view.View
import android.widget.ImageView
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.HolderChannelHomeGridBinding
import com.normevik.platform.isEktGroup
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.isEmptyAbstractMediaElement
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.styles.AppResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProgramChannelHomeGridViewHolder(private val onItemClick: (IAsset) -> Unit,
                                       private val binding: HolderChannelHomeGridBinding,
                                       private val showProgressBar: Boolean = true,
                                       private val getProgramFlow: (AssetLive) -> Flow<List<Program>>? = { null }
)
    : AssetViewHolder(binding.root), KoinComponent {
    // Set by bind. onAttach and subscribe read it, so bind must run before either of them.
    private lateinit var assetLive: IAsset
    // Cancelled before each new load, so a recycled card only receives events for the asset it
    // shows now.
    private var programJob: Job? = null
    private val appResource: AppResource by inject()
    private val styles: StylesUtils by inject()

    // An empty element has nothing to fetch, so no load is started.
    override fun onAttach() {
        if (!assetLive.isEmptyAbstractMediaElement()) {
            subscribe()
        }
    }

    // Clearing the job after cancelling lets the next subscribe start with no job held.
    override fun onDetach() {
        programJob?.cancel()
        programJob = null
    }

    // init runs first, so progress, title and time left from a previous item are cleared before
    // the new asset is drawn.
    override fun bind(item: IAsset) {
        init()
        assetLive = item
        with(binding) {
            // Ghost channels ignore taps. A channel is a ghost when its last event is flagged
            // isGhostChannel, checked at tap time.
            root.setOnClickListener {
                if (!isGhost(assetLive.toMediaAsset())) {
                    onItemClick(item)
                }
            }

            // Allowed and guest statuses remove the overlay foregrounds and the lock, while every
            // other status shows the lock. Both branches act only when the overlay-on-unsubscribed
            // option is off.
            when (assetLive.status) {
                AssetStatus.LOGGED_ALLOWED, AssetStatus.GUEST -> {
                    if (!clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                        cardViewHome.foreground = null
                        assetOverlayHome.foreground = null
                        iconLockHome.visibility = View.GONE
                    }
                }

                else -> if (!clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                    iconLockHome.visibility = View.VISIBLE
                }
            }
            subscribe()
            // Only one of the two logo views stays visible, chosen by the group check.
            if ("ooredooTunisia".isEktGroup()) logo.visibility = View.GONE else channelImageViewEkt.visibility = View.GONE

            logo.setParams(
                root.resources.getDimension(R.dimen.live_custom_card_view_image_view_width_middle)
                    .toInt(),
                root.resources.getDimension(R.dimen.live_custom_card_view_image_view_height_middle)
                    .toInt(),
                ImageView.ScaleType.FIT_CENTER
            )
            logo.setLogo(assetLive.images.getChannelLogoImage(), assetLive.titleAsset)
            // channelImageViewEkt is bound only when the logo URL has non-blank text.
            if( assetLive.images.getChannelLogoImage().isNotEmpty() && assetLive.images.getChannelLogoImage().isNotBlank())channelImageViewEkt.bindImageFromUrl(
                assetLive.images.getChannelLogoImage())
            channelTextView.text = assetLive.titleAsset
            channelDial.text = item.dial.toString()
            channelProgress.visibility = if (showProgressBar) View.VISIBLE else View.GONE
        }
    }

    // Runs on Dispatchers.Main, so the view writes in loadEventInfo happen on the UI thread. The
    // cast requires an AssetLive. A null flow, or one that ends without a value, stores an empty
    // events list.
    fun subscribe() {
        programJob?.cancel()
        programJob = CoroutineScope(Dispatchers.Main).launch {
            val programFlow = getProgramFlow(assetLive as AssetLive)
            val list = programFlow?.firstOrNull() ?: listOf()
            (assetLive as AssetLive).events = list
            assetLive.currentEvent?.let {
                loadEventInfo(it)
            }
        }
    }

    // A live program moves the bar to its progressPercentage. Any other type hides the bar even
    // when showProgressBar is true.
    private fun loadEventInfo(event: Program) = with(binding) {
        assetLive.program = event
        if (event.programType == ProgramType.LIVE) channelProgress.progress = event.progressPercentage
        else channelProgress.visibility = View.GONE

        // In US format, start and end are converted separately and joined as "start - end".
        // Otherwise the prebuilt range string is used.
        channelTimeView.text = if (clientConfigurationProvider.hasUSTimeFormat()) "${
            DateUtils.changeToUSFormat(event.formattedStart)
        }" + " - " + "${DateUtils.changeToUSFormat(event.formattedEnd)}"
        else event.formattedStartAndEnd
        channelTimeView.visibility = View.VISIBLE

        val defaultPosterImageUrl = containerView.context.getString(R.string.default_poster)
        val defaultPosterImageResolved = appResource.getImage(defaultPosterImageUrl)
        // Image order is the program's channel image, then the asset's channel image, then the
        // resolved default poster, then the program's default image. The first two fall back to a
        // default image when loading fails.
        when {
            !event.imageResources.channelImage.isNullOrBlank() -> eventImageView.bindImageFromUrl(
                event.imageResources.channelImage, errorImage = { loadDefaultProgramImage(event) })
            !assetLive.images.getChannelImage().isNullOrBlank() -> eventImageView.bindImageFromUrl(
                assetLive.images.getChannelImage(), errorImage = { loadDefaultAssetImage(assetLive) })
            defaultPosterImageResolved.isNotEmpty() -> eventImageView.bindImageFromUrl(defaultPosterImageResolved)
            else -> loadDefaultProgramImage(event)
        }

        // The icon shows only when the ghost feature is enabled.
        iconGhost.setImageResource(
            if (isGhost(assetLive.toMediaAsset())) R.drawable.ic_stb_white
            else R.drawable.ic_live_ghost
        )

        iconGhost.visibility =
            if (clientConfigurationProvider.ghostChannelFeatureEnable()) View.VISIBLE else View.GONE

        // Replaces the channel name set in bind with the program title.
        channelTextView.text = event.title
    }

    // No events means the channel is not a ghost.
    private fun isGhost(item: AbstractMediaElement): Boolean =
        item.events.lastOrNull()?.isGhostChannel == true

    fun init() = with(binding) {
        styles.initAssetViewHolder(eventImageView)
        channelProgress.progress = 0
        channelTextView.setText(R.string.no_info)
        channelTimeView.visibility = View.GONE
    }

    // Posting defers the rebind until the current callback returns. The bundled thumbnail serves
    // as both placeholder and final error image.
    fun loadDefaultProgramImage(item: Program) {
        with(binding) {
            eventImageView.post {
                with(binding) {
                    eventImageView.bindImageFromUrl(
                        item.imageResources.defaultImage,
                        placehoderDrawable = R.drawable.thumbnail_default, errorImage = { eventImageView.setImageResource(R.drawable.thumbnail_default) })
                }
            }
        }
    }

    // Works like loadDefaultProgramImage but uses the asset's default image.
    fun loadDefaultAssetImage(item: IAsset) {
        with(binding) {
            eventImageView.post {
                with(binding) {
                    eventImageView.bindImageFromUrl(
                        item.images.defaultImage,
                        placehoderDrawable = R.drawable.thumbnail_default, errorImage = { eventImageView.setImageResource(R.drawable.thumbnail_default) })
                }
            }
        }
    }
}
