/*
 * Binds each action's title and icon, and sends taps on the whole row to onActionClick.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderSimpleActionBinding
import com.normevik.platform.BaseActionViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.SimpleAction

/**
 * A row of action buttons; a tap hands the action to onActionClick.
 */
class SimpleActionAdapter(
    private val onActionClick: (SimpleAction) -> Unit
) : BaseRecyclerAdapter<SimpleAction, BaseActionViewHolder<SimpleAction>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseActionViewHolder<SimpleAction> =
        Holder(HolderSimpleActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderSimpleActionBinding) : BaseActionViewHolder<SimpleAction>(binding.root) {
        override fun bind(item: SimpleAction) {
            // Keeps the base class's bind work, done before the title and icon are set.
            super.bind(item)
            binding.actionTitle.text = item.title
            binding.actionIcon.setImageResource(item.icon)
        }

        // The base class's hook for click wiring; here the row's root view takes the tap and
        // passes on the item it was given.
        override fun setOnActionClickListener(item: SimpleAction) {
            binding.root.setOnClickListener { onActionClick(item) }
        }
    }
}
