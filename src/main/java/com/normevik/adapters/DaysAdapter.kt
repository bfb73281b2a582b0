/*
 * Shows the guide's days and marks one as selected. The adapter keeps the selected index, and
 * setFocusPosition changes it and redraws all rows. Each bind compares its own position to that
 * index to set the selected state and dim the others.
 */
package com.normevik.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normevik.databinding.HolderDaysBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder

/**
 * The guide's day strip. The row at focusPosition is shown selected, starting at today; a tap goes
 * to onDayClick, which reads the tapped row's position.
 */
class DaysAdapter(
    private val onDayClick: View.OnClickListener,
    today: Int
) : BaseRecyclerAdapter<String, DaysAdapter.Holder>() {

    var focusPosition: Int = today
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setFocusPosition(position: Int, recyclerView: RecyclerView) {
        focusPosition = position
        // Skipped while the list is computing layout, where RecyclerView does not allow notify
        // calls; the new index then shows only on the next bind.
        if (!recyclerView.isComputingLayout) notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderDaysBinding) : BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            binding.dayText.text = item
            binding.root.isSelected = bindingAdapterPosition == focusPosition
            binding.dayText.alpha = if (bindingAdapterPosition == focusPosition) 1f else 0.6f
            // All rows share one listener, so it has to work out which day was tapped from the
            // clicked view.
            binding.root.setOnClickListener(onDayClick)
        }
    }
}
