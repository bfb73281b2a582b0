/*
 * Shows guide filters with their titles, marks selected ones and passes a tapped filter to
 * onClickListener.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderEpgFilterBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.EpgFilter

/**
 * The guide's and live list's filters; a tap hands the filter to onClickListener. The selected
 * ones are shown selected.
 */
class EpgFilterAdapter(
    private val onClickListener: (EpgFilter) -> Unit,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : BaseRecyclerAdapter<EpgFilter, EpgFilterAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderEpgFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderEpgFilterBinding) : BaseViewHolder<EpgFilter>(binding.root) {
        override fun bind(item: EpgFilter) {
            binding.filterText.text = item.title
            binding.root.isSelected = item.selected
            // When the client config turns multi-select off, every filter is at full opacity and
            // only isSelected sets them apart; with it on, unselected ones drop to 0.6.
            binding.filterText.alpha = if (item.selected || !clientConfigurationProvider.multiSelectFilterEnabled()) 1f else 0.6f
            // Set on each bind so a recycled row reports the filter it now shows.
            binding.root.setOnClickListener { onClickListener(item) }
        }
    }
}
