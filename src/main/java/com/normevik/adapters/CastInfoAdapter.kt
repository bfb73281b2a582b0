/*
 * Shows each cast or crew member's name and image and hands a tapped member to onCastItemCallback.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderCastAndCrewBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.cast.CastInfoItem

/**
 * The cast and crew of an asset; a tap hands the person to onCastItemCallback.
 */
class CastInfoAdapter(
    onClickAction: (CastInfoItem) -> Unit = {},
    private val onCastItemCallback: (CastInfoItem) -> Unit = onClickAction
) : BaseRecyclerAdapter<CastInfoItem, CastInfoAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderCastAndCrewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderCastAndCrewBinding) : BaseViewHolder<CastInfoItem>(binding.root) {
        // The listener is set again on every bind, so a recycled row always reports the person it
        // now shows.
        override fun bind(item: CastInfoItem) {
            binding.castName.text = item.castName
            binding.castImage.bindImageFromUrl(item.imageUrl)
            // onCastItemCallback defaults to onClickAction, which itself defaults to doing
            // nothing, so with neither given a tap has no effect.
            binding.root.setOnClickListener { onCastItemCallback(item) }
        }
    }
}
