package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderHoursBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder

/**
 * The guide's time ruler: the half hours of a day, "00:00" to "23:30".
 */
class HoursAdapter : BaseRecyclerAdapter<String, HoursAdapter.Holder>() {

    init {
        items.addAll((0 until 48).map { "%02d:%02d".format(it / 2, (it % 2) * 30) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class Holder(private val binding: HolderHoursBinding) : BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            binding.hourText.text = item
        }
    }
}
