package com.normevik.holders

import android.view.View
import com.galnevex.common.domain.channel.IAsset

/**
 * The last tile of a rail: a click hands the "MORE" item back, and the caller opens the full list.
 */
class MoreItemsHolder(
    private val onItemClick: (IAsset) -> Unit,
    containerView: View
) : AssetViewHolder(containerView) {

    override fun bind(item: IAsset) {
        containerView.setOnClickListener { onItemClick(item) }
    }
}
