package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderInfoPagePlaybackOptionsBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder

/**
 * The audio languages or the subtitles of an asset, one per row, as the info page lists them.
 */
class InfoPagePlaybackOptionsAdapter : BaseRecyclerAdapter<String, InfoPagePlaybackOptionsAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderInfoPagePlaybackOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class Holder(private val binding: HolderInfoPagePlaybackOptionsBinding) : BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            binding.optionText.text = item
        }
    }
}
