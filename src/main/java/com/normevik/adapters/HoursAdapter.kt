package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.R
import com.normevik.databinding.HolderHoursBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import kotlin.math.roundToInt

/**
 * The guide's time ruler: the half hours of a day, "00:00" to "23:30". A blank label stands over the
 * channel column; the labels share the day's width as the programme rows lay it out.
 */
class HoursAdapter : BaseRecyclerAdapter<String, HoursAdapter.Holder>() {

    init {
        items.addAll(listOf("") + (0 until 48).map { "%02d:%02d".format(it / 2, (it % 2) * 30) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        val resources = holder.itemView.resources
        holder.itemView.layoutParams.width = if (items[position].isEmpty()) {
            resources.getDimensionPixelSize(R.dimen.channel_logo_width)
        } else {
            (resources.getDimension(R.dimen.hour_width) * holder.clientConfigurationProvider.hourWidthMultiplier() *
                    24 / items.count { it.isNotEmpty() }).roundToInt()
        }
    }

    class Holder(private val binding: HolderHoursBinding) : BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            binding.hourText.text = item
        }
    }
}
