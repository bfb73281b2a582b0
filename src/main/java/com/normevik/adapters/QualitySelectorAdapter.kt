/*
 * Shows a list of quality choices and marks the one whose qualityId matches the current selection.
 * Each bound row gets a data binding listener. The listener records the tapped choice, redraws
 * every row, and then passes the choice to the outside listener.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normevik.databinding.ItemQualitySelectorBinding
import com.galnevex.common.domain.explayer.QualitySelector

class QualitySelectorAdapter(
    default: QualitySelector,
    private val list: List<QualitySelector>,
    internal val listener: OnQualitySelected
) : RecyclerView.Adapter<QualitySelectorAdapter.Holder>() {

    /**
     * Starts as the default passed in. Rows compare only qualityId, so another instance with the
     * same id is still shown as selected.
     */
    internal var selected = default

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemQualitySelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The holder's adapterPosition is used in place of the position argument, and list is
        // indexed with it directly.
        holder.bind(list[holder.adapterPosition])
    }

    override fun getItemCount() = list.size

    inner class Holder(private val binding: ItemQualitySelectorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(qualitySelector: QualitySelector) {
            binding.run {
                this.qualitySelected = qualitySelector
                this.selected = qualitySelector.qualityId == this@QualitySelectorAdapter.selected.qualityId
                this.listener = object : OnQualitySelected {
                    override fun selectQuality(qualitySelector: QualitySelector) {
                        this@QualitySelectorAdapter.selected = qualitySelector
                        // Every row is redrawn because the adapter keeps no position for the old
                        // selection, and that row must lose its mark.
                        notifyDataSetChanged()
                        this@QualitySelectorAdapter.listener.selectQuality(qualitySelector)
                    }
                }
                executePendingBindings()
            }
        }
    }

    interface OnQualitySelected {
        fun selectQuality(qualitySelector: QualitySelector)
    }
}
