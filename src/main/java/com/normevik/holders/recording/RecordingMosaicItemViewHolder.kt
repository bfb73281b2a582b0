/*
 * Fills a recordings-mosaic card from an asset: its title, its horizontal poster with the skin's
 * thumbnail passed along, a status icon and a tap callback. The icon comes from the asset's own
 * status when it is an AssetRecording, or else from the dvrType given to the holder.
 */
package com.normevik.holders.recording

import android.content.Context
import android.view.View
import com.normevik.R
import com.normevik.databinding.RecordingCustomCardViewBinding
import com.normevik.holders.AssetViewHolder
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.dvr.DvrType

/**
 * A recording tile of the recordings mosaic; the icon tells the recording's state.
 */
class RecordingMosaicItemViewHolder(
    private val binding: RecordingCustomCardViewBinding,
    private val context: Context,
    private val dvrType: DvrType?,
    private val onItemClick: (IAsset) -> Unit,
    private val skinManager: UISkinMobileManager
) : AssetViewHolder(binding.root) {

    override fun bind(item: IAsset) {
        binding.recordingTitle.text = item.titleAsset
        binding.recordingImage.bindImageFromUrl(
            item.images.posterHorizontalImage.ifEmpty { item.images.defaultImage },
            skinManager.thumbnail
        )
        // Assets that are not AssetRecording give a null status, so only dvrType can choose their
        // icon.
        val status = (item as? AssetRecording)?.status
        // The branches are tried in order and the first match wins: a RECORDED asset in a holder
        // with dvrType FAILED gets the failed icon, because the FAILED check comes before the
        // RECORDED one.
        val icon = when {
            status == RecordingType.RECORDING || dvrType == DvrType.RECORDING -> R.drawable.icon_recording
            status == RecordingType.FAILED || dvrType == DvrType.FAILED -> R.drawable.icon_failed
            status == RecordingType.NEW || dvrType == DvrType.SCHEDULED -> R.drawable.icon_scheduled
            status == RecordingType.RECORDED || dvrType == DvrType.RECORDED -> R.drawable.icon_recorded
            else -> null
        }
        // Holders are reused, so visibility is set on every bind; when there is no icon, the view
        // is hidden and its old drawable is left in place.
        binding.recordingStatus.visibility = if (icon == null) View.GONE else View.VISIBLE
        icon?.let { binding.recordingStatus.setImageDrawable(context.getDrawable(it)) }
        binding.recordingCard.setOnClickListener { onItemClick(item) }
    }
}
