/*
 * Lists audio tracks and marks the chosen one, keeping the choice in the adapter's selected field.
 * Each row's layout gets its track, a flag for whether its id matches selected, and a listener.
 * That listener stores the new choice, redraws every row so the mark moves, and then forwards the
 * track to the outer listener.
 */
package com.normevik.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normevik.databinding.ItemAudioSelectorBinding
import com.galnevex.common.domain.explayer.AudioSelector

/**
 * The audio tracks of the playing content; the selected one is matched by id. A tap selects the
 * track and tells the listener.
 */
class AudioSelectorAdapter(
    default: AudioSelector?,
    private val list: List<AudioSelector>,
    internal val listener: OnAudioSelected
) : RecyclerView.Adapter<AudioSelectorAdapter.Holder>() {

    /**
     * Compared by id only, so a different object with the same id still counts as the selected
     * track.
     */
    internal var selected = default

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemAudioSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[holder.bindingAdapterPosition])
    }

    override fun getItemCount() = list.size

    inner class Holder(private val binding: ItemAudioSelectorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(track: AudioSelector) {
            binding.run {
                audioSelected = track
                // Inside run, selected and listener are the layout's own variables; the adapter's
                // fields are reached through this@AudioSelectorAdapter.
                selected = track.id == this@AudioSelectorAdapter.selected?.id
                listener = object : OnAudioSelected {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun selectAudio(audioSelector: AudioSelector) {
                        this@AudioSelectorAdapter.selected = audioSelector
                        notifyDataSetChanged()
                        this@AudioSelectorAdapter.listener.selectAudio(audioSelector)
                    }
                }
                executePendingBindings()
            }
        }
    }

    interface OnAudioSelected {
        fun selectAudio(audioSelector: AudioSelector)
    }
}
