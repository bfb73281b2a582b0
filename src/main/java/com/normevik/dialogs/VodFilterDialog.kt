/*
 * Shows one row per filter, each with a horizontal list of its values. Selection lives in each
 * value's isSelected flag on the objects passed in, so changes reach the caller as soon as they
 * happen, whether the dialog is applied or closed. onFiltersApplied takes no arguments, and the
 * caller reads the flags itself. Each bind of a filter row builds a new value adapter, so
 * refreshing the outer list redraws everything.
 */
package com.normevik.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.databinding.DialogVodFilterLayoutBinding
import com.normevik.databinding.HolderDialogVodFilterBinding
import com.normevik.databinding.HolderDialogVodFilterPivotBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.vod.VodFilterCategory

/**
 * The catalogue's filters with their values. A tap chooses a value of its filter (again: none);
 * the choices are kept on the given filters, and applying them calls onFiltersApplied.
 */
class VodFilterDialog(
    private val vodFilters: List<VodFilterCategory>?,
    private val onFiltersApplied: () -> Unit
) : BaseDialogFragment<DialogVodFilterLayoutBinding>(DialogVodFilterLayoutBinding::inflate) {

    override val applyBlurEffectOnBackground: Boolean = true

    private val filtersAdapter = object : BaseRecyclerAdapter<VodFilterCategory, FilterHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder =
            FilterHolder(HolderDialogVodFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            vodFilters.layoutManager = LinearLayoutManager(requireContext())
            vodFilters.adapter = filtersAdapter
            filtersAdapter.setItems(this@VodFilterDialog.vodFilters.orEmpty().toMutableList())
            closeButton.setOnClickListener { dismiss() }
            buttonClearAll.setOnClickListener {
                // Clears every value of every filter, then refreshes the outer list, which rebinds
                // each row and its values.
                this@VodFilterDialog.vodFilters?.forEach { filter -> filter.pivots?.forEach { it.isSelected = false } }
                filtersAdapter.notifyDataSetChanged()
            }
            buttonApply.setOnClickListener {
                onFiltersApplied()
                dismiss()
            }
        }
    }

    /**
     * The value adapter's click lambda captures this row's item, so a tap changes only the values
     * of its own filter.
     */
    private inner class FilterHolder(private val binding: HolderDialogVodFilterBinding) :
        BaseViewHolder<VodFilterCategory>(binding.root) {
        override fun bind(item: VodFilterCategory) {
            binding.filterName.text = item.name
            binding.pivots.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.pivots.adapter = object : BaseRecyclerAdapter<VodFilterCategory.Pivot, PivotHolder>() {
                // A tap selects one value or turns it off: the tapped value flips and every other
                // value is cleared. For example, with A selected and B not, tapping B sets A false
                // and B true, and tapping B again leaves none selected. Values are matched by
                // identity.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PivotHolder =
                    PivotHolder(HolderDialogVodFilterPivotBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { selected ->
                        item.pivots?.forEach { it.isSelected = it === selected && !it.isSelected }
                        notifyDataSetChanged()
                    }
            }.apply { setItems(item.pivots.orEmpty().toMutableList()) }
        }
    }

    private class PivotHolder(
        private val binding: HolderDialogVodFilterPivotBinding,
        private val onPivotClick: (VodFilterCategory.Pivot) -> Unit
    ) : BaseViewHolder<VodFilterCategory.Pivot>(binding.root) {
        override fun bind(item: VodFilterCategory.Pivot) {
            binding.pivotName.text = item.name
            binding.root.isSelected = item.isSelected
            // Unselected values are drawn at 60% opacity.
            binding.pivotName.alpha = if (item.isSelected) 1f else 0.6f
            binding.root.setOnClickListener { onPivotClick(item) }
        }
    }
}
