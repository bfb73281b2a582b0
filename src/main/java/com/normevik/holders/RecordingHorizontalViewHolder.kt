/*
 * Renders a recording card in a horizontal list and offers delete, cancel or protect actions from
 * a popup. Each bind resets the views through init, sets the overlay and logo, observes the
 * holder's own RecordingEventViewModel, then draws the item through loadRecording. loadRecording
 * runs again whenever the view model publishes an asset, and a published deletion collapses the
 * row. Popup actions call protect or deleteRecording on that view model, so their results come
 * back through those same observers.
 */
package com.normevik.holders

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.base.lifecyclePagination.LifecycleViewHolder
import com.normevik.databinding.HolderRecordingDeleteBinding
import com.normevik.dialogs.DeleteRecordingDialog
import com.normevik.platform.isEktGroup
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.diffInMinutesToNow
import com.galnevex.common.domain.format
import com.galnevex.common.domain.toDate
import com.galnevex.core.viewmodels.recordings.RecordingEventViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecordingHorizontalViewHolder(
    private val onItemClick: (IAsset) -> Unit,
    binding: HolderRecordingDeleteBinding,
) : LifecycleViewHolder<IAsset, HolderRecordingDeleteBinding>(binding),
    KoinComponent, LifecycleOwner {
    val styles: StylesUtils by inject()
    /**
     * There is one view model per holder. Its LiveData is observed with this holder as lifecycle
     * owner, and the popup actions post their requests to it.
     */
    override val lifecycleViewModel = RecordingEventViewModel()

    override fun bind(item: IAsset) {
        // Runs first so a recycled holder drops the previous item's values, since loadRecording
        // only overwrites fields whose data is present.
        init()
        // Restores the height because a deletion event sets it to 0. Without this, a recycled
        // holder would stay collapsed for the next item.
        itemView.layoutParams = itemView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        itemView.setOnClickListener { onItemClick.invoke(item) }
        // Only LOGGED_ALLOWED and GUEST assets show without the overlay. Every other status gets
        // the foreground from StylesUtils.
        if (item.status == AssetStatus.LOGGED_ALLOWED || item.status == AssetStatus.GUEST) {
            binding.cardView.foreground = null
        } else {
            binding.cardView.foreground = styles.overlayChannel()
        }
        // Exactly one of the two logo views is hidden, depending on isEktGroup. The logo URL is
        // still loaded into both of them below.
        when (isEktGroup("ooredooTunisia")) {
            true -> binding.channelImageView.visibility = View.GONE
            false -> binding.channelImageViewEkt.visibility = View.GONE
        }
        if (item.images.channelLogoImage.isNotEmpty() && item.images.channelLogoImage.isNotBlank()) {
            binding.channelImageView.bindImageFromUrl(item.images.channelLogoImage)
            binding.channelImageViewEkt.bindImageFromUrl(item.images.channelLogoImage)
        }
        lifecycleViewModel.assetRecording.observe(this,{
            if (it != null) {
                loadRecording(it)
            }
        })
        // Any non-null deletion result hides the row by setting its height to 0.
        lifecycleViewModel.deletedRecording.observe(this,{
            if (it != null) {
                itemView.layoutParams = itemView.layoutParams.apply {
                    height = 0
                }
            }
        })
        loadRecording(item)
    }

    private fun loadRecording(item: IAsset) {
        // An empty image URL or an empty title keeps the placeholder that init set.
        if (item.images.fullscreenImage.isNotEmpty()) {
            binding.eventImageView.bindImageFromUrl(item.images.fullscreenImage)
        }
        if (item.titleAsset.isNotEmpty()) {
            binding.channelTextView.text = item.titleAsset
        }

        // The series icon is hidden first so a recycled holder does not keep the icon from an
        // earlier item.
        binding.iconSeriesRecording.visibility = View.GONE
        if (!item.serieIDAsset.isNullOrEmpty()) {
            binding.iconSeriesRecording.visibility = View.VISIBLE
        }

        // The lock, menu, status icon and time text apply only to AssetRecording. Other IAsset
        // types keep the time view hidden by init.
        if (item is AssetRecording) {
            binding.iconLock.visibility = if (item.protected) View.VISIBLE else View.GONE
            binding.options.setOnClickListener {
                showPopup(it, item)
            }
            // A long press opens the same popup, anchored to the options button. It returns true
            // so the click listener from bind does not also fire.
            binding.root.setOnLongClickListener {
                showPopup(binding.options, item)
                true
            }
            val drawable = when (item.status) {
                RecordingType.NEW -> AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_record_new
                )
                RecordingType.RECORDED -> AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_recorded
                )
                RecordingType.RECORDING -> AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_recording
                )
                RecordingType.NONE, RecordingType.FAILED, RecordingType.DELETED -> null
            }
            binding.channelTimeView.apply {
                this.compoundDrawablePadding = 10
                this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // For NEW, an end at 21:30 on 14 March is formatted as "14/03 | 21:30" inside
                // record_end_formatted. For RECORDED, only "14/03" is used.
                this.text = when (item.status) {
                    RecordingType.NEW -> this.resources.getString(
                        R.string.record_end_formatted,
                        item.endDate.toDate()
                            .format("dd/MM '|' HH:mm")
                    )
                    RecordingType.RECORDING -> {
                        val end = item.endDate.toDate().diffInMinutesToNow()
                        // An end more than 0 and at most 60 minutes away shows the minute count,
                        // e.g. 25 goes into recording_end_formatted. Any other value falls back to
                        // the full end date.
                        if (end > 0 && end <= 60) {
                            this.resources.getString(
                                R.string.recording_end_formatted,
                                end
                            )
                        } else {
                            this.resources.getString(
                                R.string.record_end_formatted,
                                item.endDate.toDate()
                                    .format("dd/MM '|' HH:mm")
                            )
                        }
                    }
                    RecordingType.RECORDED -> this.resources.getString(
                        R.string.recorded_end_formatted,
                        item.endDate.toDate().format("dd/MM")
                    )
                    // These statuses get no icon and empty text, but the time view is still made
                    // visible below.
                    RecordingType.NONE, RecordingType.FAILED, RecordingType.DELETED -> ""
                }
                this.visibility = View.VISIBLE
            }
        }
        binding.channelDescriptionView.apply {
            this.visibility = View.VISIBLE
            this.text = item.extraInfo
        }
    }

    /**
     * Must run before loadRecording, because it blanks and hides the fields that loadRecording
     * fills only conditionally.
     */
    fun init() {
        styles.initAssetViewHolder(binding.eventImageView)
        binding.channelProgress.progress = 0
        binding.channelTextView.setText(R.string.no_info)
        binding.channelTimeView.visibility = View.GONE
        binding.channelDescriptionView.visibility = View.GONE
    }

    private fun showPopup(v: View, item: AssetRecording) {
        val wrapper = ContextThemeWrapper(v.context, R.style.PopupMenu)
        val pop = PopupMenu(wrapper, v)
        pop.menu.run {
            // The first entry deletes a RECORDED recording and cancels any other status. Its click
            // listener is attached further down in this apply block.
            add(
                when (item.status) {
                    RecordingType.RECORDED -> R.string.delete_recorded
                    else -> R.string.cancel_recording
                }
            ).apply {
                // Inside apply, add resolves to the enclosing Menu, so the protect toggle becomes
                // a second entry. It appears only for recordings without a serieID whose status is
                // RECORDING, NEW or RECORDED, and its label follows the current protected flag.
                if (item.serieID.isNullOrEmpty()) {
                    when (item.status) {
                        RecordingType.RECORDING, RecordingType.NEW, RecordingType.RECORDED ->
                            add(if (item.protected) R.string.unprotect_asset else R.string.protect_asset)
                                .setOnMenuItemClickListener {
                                    lifecycleViewModel.protect(item)
                                    true
                                }
                        else -> Unit
                    }
                }
                // This listener belongs to the first entry. It passes the dialog the status and
                // whether serieID is set, along with a callback that calls deleteRecording.
                setOnMenuItemClickListener {
                    DeleteRecordingDialog.createDialog(item.status, !item.serieID.isNullOrEmpty(), binding.root.context) {
                        lifecycleViewModel.deleteRecording(item)
                    }
                    true
                }
            }
        }
        pop.show()
    }
}
