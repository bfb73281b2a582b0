/*
 * Puts the adapter it is built with into a vertical list and leaves tapping an item to that
 * adapter. The callback button only dismisses, and the clear-all button is hidden.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.adapters.CategoryFilterAdapter
import com.normevik.databinding.DialogFilterLayoutBinding

/**
 * Lists a section's filters through the given adapter; the caller sets what choosing one does.
 */
class HomeFilterDialog(
    val filterAdapter: CategoryFilterAdapter
) : BaseDialogFragment<DialogFilterLayoutBinding>(DialogFilterLayoutBinding::inflate) {

    override val applyBlurEffectOnBackground: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            dialogFilters.layoutManager = LinearLayoutManager(requireContext())
            dialogFilters.adapter = filterAdapter
            dialogFiltersCallbackButton.setOnClickListener { dismiss() }
            // Hidden on every open, since this dialog wires no handler to it.
            buttonClearAll.visibility = View.GONE
        }
    }
}
