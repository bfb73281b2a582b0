/*
 * Turns each asset of the given category into a FilterCategory that keeps the parent's railId, and
 * lists them with CategoryFilterAdapter. On a tap it closes and opens the mosaic view for that
 * filter in the TVOD section.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.adapters.CategoryFilterAdapter
import com.normevik.databinding.DialogLiveFilterLayoutBinding
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.home.categories.FilterCategory

/**
 * Lists the rental catalogue's filters (the elements of filterCategory); choosing one opens the
 * catalogue filtered by it.
 */
class TVODFilterDialog(
    private val filterCategory: FilterCategory,
    private val navigator: Navigator
) : BaseDialogFragment<DialogLiveFilterLayoutBinding>(DialogLiveFilterLayoutBinding::inflate) {

    override val applyBlurEffectOnBackground: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing asset id or title becomes an empty string.
        val filters = filterCategory.assets.map { asset ->
            FilterCategory(id = asset.idAsset ?: "", title = asset.titleAsset ?: "", railId = filterCategory.railId, type = asset.type)
        }
        binding.run {
            title.text = filterCategory.title
            closeButton.setOnClickListener { dismiss() }
            // Inside binding.run the local val filters hides binding.filters, so this.filters is
            // the RecyclerView while the bare filters below is the mapped list.
            this.filters.layoutManager = LinearLayoutManager(requireContext())
            this.filters.adapter = CategoryFilterAdapter { filter ->
                dismiss()
                navigator.goToMosaicView(filter, MenuSectionTypes.TVOD)
            }.apply { setItems(filters.toMutableList()) }
        }
    }
}
