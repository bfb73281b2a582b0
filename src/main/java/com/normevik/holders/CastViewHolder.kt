/*
 * Shows a cast member's name and default image on a card, and passes the asset to onItemClick when
 * the card is tapped.
 */
package com.normevik.holders

import com.normevik.databinding.CastCustomCardViewBinding
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.IAsset

class CastViewHolder(
    private val binding: CastCustomCardViewBinding,
    private val onItemClick: (IAsset) -> Unit
) : AssetViewHolder(binding.root) {

    override fun bind(item: IAsset) {
        binding.castName.text = item.titleAsset
        binding.castImage.bindImageFromUrl(item.images.defaultImage)
        // The listener is set again on each bind, so a recycled card reports its current item.
        binding.root.setOnClickListener { onItemClick(item) }
    }
}
