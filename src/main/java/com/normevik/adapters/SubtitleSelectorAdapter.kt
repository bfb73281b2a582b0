/*
 * Marks the row whose id matches the adapter's selected track. Each row's data binding gets a
 * listener that updates that selection before passing the choice on. Rows read the track, the
 * marked flag and the listener from binding variables.
 */
package com.normevik.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normevik.databinding.ItemSubtitleSelectorBinding
import com.galnevex.common.domain.explayer.AudioSelector

/**
 * The subtitle tracks of the playing content; the selected one is matched by id. A tap selects the
 * track and tells the listener.
 */
class SubtitleSelectorAdapter(
    default: AudioSelector?,
    private val list: List<AudioSelector>,
    internal val listener: OnSubtitleSelected
) : RecyclerView.Adapter<SubtitleSelectorAdapter.Holder>() {

    /**
     * Starts at the given default; when that is null, no row is marked until a tap.
     */
    internal var selected = default

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSubtitleSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[holder.bindingAdapterPosition])
    }

    override fun getItemCount() = list.size

    inner class Holder(private val binding: ItemSubtitleSelectorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(track: AudioSelector) {
            binding.run {
                subtitleSelected = track
                // Compared by id, so a different object with the same id still counts as selected.
                selected = track.id == this@SubtitleSelectorAdapter.selected?.id
                listener = object : OnSubtitleSelected {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun selectSubtitle(subtitleSelector: AudioSelector) {
                        this@SubtitleSelectorAdapter.selected = subtitleSelector
                        // Rebinds every row, since both the previously and the newly selected row
                        // change.
                        notifyDataSetChanged()
                        this@SubtitleSelectorAdapter.listener.selectSubtitle(subtitleSelector)
                    }
                }
                // Applies the binding variables now, so a recycled row does not show its old track
                // until the next frame.
                executePendingBindings()
            }
        }
    }

    interface OnSubtitleSelected {
        fun selectSubtitle(subtitleSelector: AudioSelector)
    }
}
