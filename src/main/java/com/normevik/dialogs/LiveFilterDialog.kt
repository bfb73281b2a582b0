/*
 * Shows a dialog of EPG filters for either live TV or mosaic, where a tap either applies one
 * filter and closes the dialog or toggles several, depending on client configuration. The
 * LiveFiltersViewModel given to newInstance is stored in a saved-state view model on first
 * creation. subscribe then observes that stored model, picks the dialog type from its type string,
 * requests the matching filters and observes the result. Each emitted list gets its selection
 * marks from the stored preference before it goes to the adapter. Taps and the clear-all button
 * report back to the view model.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.adapters.DialogFilterAdapter
import com.normevik.databinding.DialogFilterLayoutBinding
import com.normevik.dialogs.saveState.FilterSavedStateViewModel
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.core.viewmodels.LiveFiltersViewModel
import org.koin.android.ext.android.inject

class LiveFilterDialog : BaseDialogFragment<DialogFilterLayoutBinding>(
    DialogFilterLayoutBinding::inflate) {
    var viewModel: LiveFiltersViewModel? = null
    override val applyBlurEffectOnBackground: Boolean = true
    /**
     * In single-select mode a tap applies the filter and closes the dialog. Otherwise the tap
     * toggles the item and the dialog stays open. clientConfigurationProvider is injected lazily,
     * so it is read only when a tap happens.
     */
    val filterAdapter = DialogFilterAdapter(
        onItemSelected = { item ->
            if (!clientConfigurationProvider.multiSelectFilterEnabled()) {
                viewModel?.setActiveFilter(item)
                dialog?.dismiss()
            } else setFilters(item)
        }
    )

    /**
     * Flips the item's flag and redraws the row whose id matches. It then passes the item to the
     * view model's multi-selection.
     */
    private fun setFilters(item: EpgFilter) {
        item.selected = item.selected.not()
        filterAdapter.let { listAdapter ->
            listAdapter.getItems().indexOfFirst { channel -> channel.id == item.id }.run {
                listAdapter.notifyItemChanged(this)
            }
        }
        viewModel?.setActiveMultipleSelectionFilter(item)
    }

    var type: FilterDialogType = FilterDialogType.LIVE_TV
    val provideLocale: ProvideLocale by inject()
    private val saveStateViewModel: FilterSavedStateViewModel by viewModels()
    private val preferenceService: PreferenceService by inject()
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    override fun subscribe() {
        saveStateViewModel.liveViewModel.apply {
            observe(viewLifecycleOwner) { model ->
                viewModel = model
                // Any type other than "LIVE_FILTER" counts as mosaic. This replaces whatever type
                // newInstance set.
                type = if (viewModel?.type == "LIVE_FILTER") FilterDialogType.LIVE_TV
                else FilterDialogType.MOSAIC
                when (type) {
                    FilterDialogType.LIVE_TV -> viewModel?.getFilter(true, provideLocale.getSavedLocale(requireContext()).toString())
                    FilterDialogType.MOSAIC -> viewModel?.getMosaicLiveFilters()
                }
                viewModel?.let {
                    // Old observers are removed first so that repeated emissions of liveViewModel
                    // do not stack up duplicate observers on filters.
                    it.filters?.removeObservers(viewLifecycleOwner)
                    // For live TV, when the first item is not the "all" filter, every "all" entry
                    // is removed. This happens only if the list really is a MutableList; otherwise
                    // the list is left as it is.
                    it.filters?.observe(viewLifecycleOwner) { its ->
                        if (its.isNotEmpty() && !its[0].isAll &&
                            type == FilterDialogType.LIVE_TV) {
                            (its as? MutableList<EpgFilter>)?.removeIf { filter ->
                                filter.isAll
                            }
                        }
                        // Live TV has no preselection by default; mosaic falls back to the ghost filter
                        val defaultValue = when (type) {
                            FilterDialogType.LIVE_TV -> null
                            FilterDialogType.MOSAIC -> FILTER_GHOST_ID
                        }
                        // The preference key is the view model's type string. If the key is
                        // missing, live TV gets null and mosaic falls back to FILTER_GHOST_ID.
                        val selectedFilterIds = preferenceService.getPreference(viewModel?.type ?: "")
                            ?: defaultValue
                        if (its.isNotEmpty()) {
                            when (type) {
                                FilterDialogType.LIVE_TV -> {
                                    // For example, a stored "3,7" selects the items with ids 3 and
                                    // 7 and clears every other item. A null or empty value leaves
                                    // the flags untouched.
                                    val selectedFilterList = selectedFilterIds?.split(",")
                                    if (!selectedFilterList.isNullOrEmpty()) {
                                        its.forEach { item ->
                                            item.selected = selectedFilterList.contains(item.id)
                                        }
                                    }
                                }

                                // At most one mosaic item ends up selected: the one whose id
                                // equals the stored value exactly.
                                FilterDialogType.MOSAIC -> {
                                    its.firstOrNull { item ->
                                        item.id == selectedFilterIds
                                    }?.let {
                                        it.selected = true
                                    }
                                    its.filter { item -> item.id != selectedFilterIds }
                                        .forEach { it.selected = false }
                                }
                            }

                        }
                        // A copy is passed, so the adapter does not hold the LiveData's own list.
                        filterAdapter.setItems(its.toMutableList())
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            dialogFilters.run {
                layoutManager = LinearLayoutManager(this@LiveFilterDialog.context)
                adapter = filterAdapter
            }
            dialogFiltersCallbackButton.setOnClickListener {
                dismiss()
            }
            // Clears every flag and redraws all rows. In single-select mode with an "all" filter
            // present, that filter becomes active; otherwise the multi-selection is reset. Both
            // paths close the dialog.
            buttonClearAll.setOnClickListener {
                filterAdapter.getItems().map {
                    it.selected = false
                }
                filterAdapter.notifyItemRangeChanged(0, filterAdapter.itemCount)
                val allFilter = filterAdapter.getItems().firstOrNull { it.isAll }
                if (!clientConfigurationProvider.multiSelectFilterEnabled()
                    && allFilter != null) {
                    viewModel?.setActiveFilter(allFilter)
                    dismiss()
                } else {
                    viewModel?.setActiveMultipleSelectionFilter(null, true)
                    dismiss()
                }
            }
        }

        // The model is stored only on first creation. After recreation the field is null, and
        // subscribe gets the model back through the saved-state view model.
        if (savedInstanceState == null) {
            viewModel?.let {
                saveStateViewModel.setViewModel(it)
            }
        }
    }

    companion object {
        private const val FILTER_GHOST_ID = "1"

        /**
         * Both values are set as plain fields rather than as fragment arguments. Only the view
         * model is kept across recreation, through the saved-state path.
         */
        fun newInstance(viewModel: LiveFiltersViewModel, type: FilterDialogType) =
            LiveFilterDialog().apply {
                this.viewModel = viewModel
                this.type = type
            }
    }
}
