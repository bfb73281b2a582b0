/*
 * Binds guide channels through ChannelEpgHolder, which gets the heart-tap callback when created;
 * the adapter adds the row tap itself after the base bind.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderEpgChannelBinding
import com.normevik.holders.ChannelEpgHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.channel.AssetLive

/**
 * The guide's channel column: a tap on a channel calls onItemClick, a tap on its heart
 * onFavIconClick.
 */
class ChannelEpgAdapter(
    private val onItemClick: (AssetLive) -> Unit,
    private val onFavIconClick: (AssetLive) -> Unit
) : BaseRecyclerAdapter<AssetLive, ChannelEpgHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelEpgHolder =
        ChannelEpgHolder(HolderEpgChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false), onFavIconClick)

    override fun onBindViewHolder(holder: ChannelEpgHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The channel is captured when the row is bound, so a later change to items reaches this
        // listener only after a rebind.
        val item = items[position]
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
