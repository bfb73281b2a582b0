package com.normevik.holders

import android.content.res.ColorStateList
import android.view.View
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.HolderFastChannelBinding
import com.normevik.platform.isEktGroup
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.isEmptyAbstractMediaElement
import com.galnevex.common.domain.styles.AppResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * ProgramFastChannelViewHolder class extends the AssetViewHolder class.
 * It binds the data of a AssetLive object to the views in the HolderFastChannelBinding layout.
 * It also provides methods to handle the attach and detach lifecycle of the view holder.
 *
 * @On Click: Allows the callback to be set for a click on this view.
 *
 * @property onItemClick the callback function to be invoked when the user clicks on this view.
 * @property assetLive a lateinit var for a AssetLive object.
 * @property binding a HolderFastChannelBinding object.
 * @property programJob a Job object for loading program data.
 *
 * @constructor creates a new ProgramFastChannelViewHolder with a given onItemClick callback and a binding object.
 */
class ProgramFastChannelViewHolder (
    private val onItemClick: (asset: IAsset) -> Unit,
    private val binding: HolderFastChannelBinding,
    private val showProgressBar: Boolean = true,
    private val getProgramFlow: (AssetLive) -> Flow<List<Program>>? = { null }
    ) : AssetViewHolder(binding.root), KoinComponent {

    private lateinit var assetLive: AssetLive
    private var programJob: Job? = null
    private val appResource: AppResource by inject()
    private val styles: StylesUtils by inject()

    // called when the view holder is attached to the RecyclerView to load the program data.
    override fun onAttach() {
        // assetLive is lateinit, so bind must run before onAttach or this read throws. Empty
        // placeholder elements never start a program load.
        if (!assetLive.isEmptyAbstractMediaElement()) {
            subscribe()
        }
    }

    // called when the view holder is detached from the RecyclerView to cancel the program job and clear the job reference.
    override fun onDetach() {
        // Cancelling here keeps a delayed load from writing an old channel's event and progress
        // into a holder that has been recycled for another channel.
        programJob?.cancel()
        programJob = null
        Timber.d("ProgramFastChannelViewHolder_onDetach channelName: $absoluteAdapterPosition")
    }

    /**
     * bind is a function that binds an IAsset object to the view elements of the HolderFastChannelBinding object.
     * It sets the asset overlay, channel logo, channel title, and progress bar, and sets the on click listener for the root view.
     *
     * @param item The asset to be bound to the view elements.
     */
    override fun bind(item: IAsset) {
        // Resets the progress to 0 first, so a reused holder does not show the previous channel's
        // progress until the new load finishes.
        init()
        // Throws ClassCastException for any item that is not an AssetLive.
        assetLive = item as AssetLive
        this.binding.root.setOnClickListener {
            onItemClick.invoke(item)
        }

        this.binding.channelDial.text = item.dial.toString()


        // Only LOGGED_ALLOWED and GUEST get the unlocked look; every other status is shown locked.
        // The client flag picks the style: header plus overlay, or a lock icon with an overlay
        // background.
        when (assetLive.status) {
            AssetStatus.LOGGED_ALLOWED, AssetStatus.GUEST -> {
                if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                    binding.unsubscribedHeaderFastChannel.visibility = View.GONE
                    this.binding.channelOverlayFastChannel.visibility = View.GONE
                } else {
                    binding.cardViewFastChannel.foreground = null
                    binding.assetOverlayFastChannel.foreground = null
                    binding.channelOverlayFastChannel.background = null
                    this.binding.iconLockFastChannel.visibility = View.GONE
                }
            }

            else -> {
                if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                    binding.unsubscribedHeaderFastChannel.visibility = View.VISIBLE
                    this.binding.channelOverlayFastChannel.visibility = View.VISIBLE
                } else {
                    binding.channelOverlayFastChannel.background = styles.overlayChannel()
                    this.binding.iconLockFastChannel.visibility = View.VISIBLE
                }
            }
        }


        // Both logo views are bound below; this picks which one is hidden for the group.
        if (isEktGroup("ooredooTunisia")) {
            binding.channelImageView.visibility = View.GONE
        } else {
            binding.channelImageViewEkt.visibility = View.GONE
        }
        // A blank logo URL falls back to the channel title as text.
        if (assetLive.images.channelLogoImage.isNotEmpty() && assetLive.images.channelLogoImage.isNotBlank()) {
            this.binding.channelImageView.bindImageFromUrl(assetLive.images.channelLogoImage)
            binding.channelImageViewEkt.bindImageFromUrl(assetLive.images.channelLogoImage)
            if (!isEktGroup("ooredooTunisia")) binding.channelImageView.visibility = View.VISIBLE
            binding.channelTitleFallback.visibility = View.GONE
        } else {
            binding.channelImageView.visibility = View.GONE
            binding.channelTitleFallback.visibility = View.VISIBLE
            binding.channelTitleFallback.text = item.titleAsset
        }
        binding.channelProgress.visibility = if (showProgressBar) View.VISIBLE else View.GONE

    }

    /**
     * subscribe is a function that subscribes to the program data of the asset.
     * It loads the event info of the current event.
     */
    fun subscribe() {
        // Cancels any earlier load first, so repeated attaches never run two loads in one holder.
        programJob?.cancel()
        // Uses Main because loadEventInfo touches views. The scope is not tied to the holder, so
        // only onDetach or the next subscribe stops it.
        programJob = CoroutineScope(Dispatchers.Main).launch {
            // The flow is read only after the holder has stayed attached for 250 ms. Fast
            // scrolling detaches it first and cancels the load.
            delay(250)
            // Only the first emission is used, and later ones are ignored. A null flow or one that
            // completes empty leaves an empty list.
            assetLive.events = getProgramFlow(assetLive)?.firstOrNull() ?: emptyList()
            assetLive.currentEvent?.let { loadEventInfo(it) }
        }
    }

    /**
     * loadEventInfo is a function that loads the event info of the current event.
     * It sets the progress bar, channel logo, and event image.
     */
    private fun loadEventInfo(event: Program) {
        assetLive.program = event
        binding.channelProgress.progressTintList =
            ColorStateList.valueOf(appResource.getColor(containerView.context.getString(R.string.colorAccent)))
        binding.channelProgress.secondaryProgressTintList =
            ColorStateList.valueOf(appResource.getColor(containerView.context.getString(R.string.colorAccent)))
        binding.channelProgress.progress = event.getProgressPercentage()

        if (event.imageResources.channelLogoImage.isNotEmpty() && event.imageResources.channelLogoImage.isNotBlank()) {
            this.binding.channelImageView.bindImageFromUrl(event.imageResources.channelLogoImage)
        }


        val defaultImage = appResource.getImage(containerView.context.getString(R.string.default_poster))

        // Image order: the event image, then the channel image, then the configured default
        // poster, then the program's default image.
        if (event.imageResources.channelImage.isBlank()) {
            if (assetLive.images.channelImage.isBlank()) {
                if (defaultImage.isNotEmpty()) {
                    binding.eventImageView.bindImageFromUrl(defaultImage)
                } else {
                    loadDefaultProgramImage(event)
                }
            } else {
                this.binding.eventImageView.bindImageFromUrl(assetLive.images.channelImage) { loadDefaultAssetImage(assetLive) }
            }
        } else {
            //load image
            this.binding.eventImageView.bindImageFromUrl(event.imageResources.channelImage) { loadDefaultProgramImage(event) }
        }
    }

    /**
     * init is a function that initializes the view elements of the HolderFastChannelBinding object.
     * It applies the asset style to the event image and resets the progress bar.
     */
    fun init() {
        styles.initAssetViewHolder(binding.eventImageView)
        binding.channelProgress.progress = 0
    }

    fun loadDefaultAssetImage(item: IAsset) {
        // post runs the retry after the current load callback returns. Its fallback is the item's
        // default image, then the bundled thumbnail.
        binding.eventImageView.post {
            binding.eventImageView.bindImageFromUrl(
                url = item.images.defaultImage,
                defaultImageResource = R.drawable.thumbnail_default
            ) { binding.eventImageView.setImageResource(R.drawable.thumbnail_default) }
        }
    }

    fun loadDefaultProgramImage(item: Program) {
        binding.eventImageView.post {
            binding.eventImageView.bindImageFromUrl(
                url = item.imageResources.defaultImage,
                defaultImageResource = R.drawable.thumbnail_default
            ) { binding.eventImageView.setImageResource(R.drawable.thumbnail_default) }
        }
    }


}
