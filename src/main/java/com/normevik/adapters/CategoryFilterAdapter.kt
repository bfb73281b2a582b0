/*
 * Shows one chip per filter category and reports taps through a callback that can be swapped.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderFilterChipBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.home.categories.FilterCategory

/**
 * The filters of a section, one chip each; a tap hands the filter to the click listener, which
 * setOnItemClick replaces.
 */
class CategoryFilterAdapter(
    private var onItemClick: (FilterCategory) -> Unit
) : BaseRecyclerAdapter<FilterCategory, CategoryFilterAdapter.Holder>() {

    /**
     * Rows already bound also use the new callback, since their lambda reads onItemClick when
     * tapped, not when bound.
     */
    fun setOnItemClick(listener: (FilterCategory) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderFilterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderFilterChipBinding) : BaseViewHolder<FilterCategory>(binding.root) {
        override fun bind(item: FilterCategory) {
            binding.chipTitle.text = item.title
            // Reset on each bind so a recycled chip reports the filter it now shows.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
