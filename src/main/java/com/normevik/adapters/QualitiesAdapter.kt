/*
 * Shows each quality label as plain text in a single row type, taking the labels from the base
 * adapter's item list.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderQualityBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder

/**
 * The video qualities an asset is offered in (HD, 4K ...), as labels.
 */
class QualitiesAdapter : BaseRecyclerAdapter<String, QualitiesAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderQualityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Nested, not inner: binding needs nothing from the adapter, only the string it is given.
     */
    class Holder(private val binding: HolderQualityBinding) : BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            binding.qualityText.text = item
        }
    }
}
