/*
 * Binds one EPG filter to a button in the quick-filter list. The button's selected state mirrors
 * the filter, and a click hands that same filter to the supplied callback.
 */
package com.normevik.holders

import com.normevik.R
import com.normevik.databinding.HolderEpgQuickFilterBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.channel.EpgFilter
import org.koin.core.component.KoinComponent

class QuickFilterHolder(private val binding: HolderEpgQuickFilterBinding, private val onClick:(EpgFilter)->Unit): BaseViewHolder<EpgFilter>(binding.root), KoinComponent {
    override fun bind(item: EpgFilter) {
        binding.run {
            filterButton.setOnClickListener {
                onClick(item)
            }
            filterButton.isSelected = item.selected
            // Only the filter named FAVOURITES gets the favourites icon. Every other filter shows
            // its title as the button text.
            if(item.name == "FAVOURITES") filterButton.setIcon(R.drawable.ic_filter_fav)
            else filterButton.setText(item.title)
        }
    }
}
