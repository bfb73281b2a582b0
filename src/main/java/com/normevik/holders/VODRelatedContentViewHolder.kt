/*
 * Binds an asset to a related-content card: its title, its vertical poster, and a tap on the card
 * that hands the asset to onItemClick.
 */
package com.normevik.holders

import com.normevik.databinding.HolderVodRelatedContentBinding
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.IAsset

class VODRelatedContentViewHolder(
    private val binding: HolderVodRelatedContentBinding,
    private val onItemClick: (IAsset) -> Unit
) : AssetViewHolder(binding.root) {

    override fun bind(item: IAsset) {
        binding.vodTitle.text = item.titleAsset
        // An empty vertical poster falls back to the asset's default image.
        binding.vodImage.bindImageFromUrl(item.images.posterVerticalImage.ifEmpty { item.images.defaultImage })
        binding.vodCard.setOnClickListener { onItemClick(item) }
    }
}
