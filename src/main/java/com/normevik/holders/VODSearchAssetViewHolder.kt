/*
 * Binds an asset to a search-result tile: its title, its vertical poster or the default image when
 * the poster is empty, and a tap anywhere on the tile that hands the asset to onItemClick.
 */
package com.normevik.holders

import com.normevik.databinding.HolderVodSearchBinding
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.IAsset

class VODSearchAssetViewHolder(
    private val binding: HolderVodSearchBinding,
    private val onItemClick: (IAsset) -> Unit
) : AssetViewHolder(binding.root) {

    override fun bind(item: IAsset) {
        binding.vodTitle.text = item.titleAsset
        binding.vodImage.bindImageFromUrl(item.images.posterVerticalImage.ifEmpty { item.images.defaultImage })
        binding.root.setOnClickListener { onItemClick(item) }
    }
}
