/*
 * Shows a recording's title, episode name and image, and passes the asset to onItemClick when the
 * row is tapped.
 */
package com.normevik.holders

import com.normevik.databinding.HolderRecordingBinding
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.IAsset

class RecordingViewHolder(
    private val onItemClick: (IAsset) -> Unit,
    private val binding: HolderRecordingBinding
) : AssetViewHolder(binding.root) {

    override fun bind(item: IAsset) {
        binding.recordingTitle.text = item.titleAsset
        binding.recordingSubtitle.text = item.nameEpisodeAsset
        // Uses the default image when the horizontal poster string is empty.
        binding.recordingImage.bindImageFromUrl(item.images.posterHorizontalImage.ifEmpty { item.images.defaultImage })
        binding.root.setOnClickListener { onItemClick(item) }
    }
}
