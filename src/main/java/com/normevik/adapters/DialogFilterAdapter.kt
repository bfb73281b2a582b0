/*
 * Lists filters for a dialog and keeps its own backing list. setItems replaces the whole list and
 * redraws every row. Each bind shows a filter's title, marks and brightens it when selected, and
 * reports a tap through onItemSelected.
 */
package com.normevik.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normevik.databinding.HolderDialogFilterBinding
import com.galnevex.common.domain.channel.EpgFilter

/**
 * The filters of a filter dialog; the selected ones are shown selected and a tap hands the filter
 * to onItemSelected.
 */
class DialogFilterAdapter(
    private val onItemSelected: (EpgFilter) -> Unit
) : RecyclerView.Adapter<DialogFilterAdapter.Holder>() {

    private val items = mutableListOf<EpgFilter>()

    /**
     * Returns the backing list itself, typed as read-only, so callers holding it see later
     * setItems changes.
     */
    fun getItems(): List<EpgFilter> = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: MutableList<EpgFilter>) {
        // Copying first keeps the data when newItems is the backing list itself, which clear would
        // otherwise empty.
        val copy = newItems.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderDialogFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class Holder(private val binding: HolderDialogFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EpgFilter) {
            binding.filterTitle.text = item.title
            binding.root.isSelected = item.selected
            binding.filterTitle.alpha = if (item.selected) 1f else 0.6f
            binding.root.setOnClickListener { onItemSelected(item) }
        }
    }
}
