/*
 * Shows the INFO settings entry's title and sections through showSettingSections, using this
 * screen's own SettingsFragmentViewModel.
 */
package com.normevik.fragments

import com.normevik.R
import com.normevik.databinding.FragmentTermsAndConditionsBinding
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The legal texts (terms and conditions, privacy), from the settings entry INFO.
 */
class TermsAndConditionsFragment : FragmentBase<FragmentTermsAndConditionsBinding>() {

    /**
     * Scoped to this fragment rather than shared, so this screen requests the settings itself.
     */
    private val viewModel: SettingsFragmentViewModel by viewModel()

    override fun getResourceLayout(): Int = R.layout.fragment_terms_and_conditions

    override fun bindViewModel() {}

    override fun subscribe() {
        // Placed in subscribe because the helper both observes the settings and requests them.
        showSettingSections(viewModel, "INFO", binding.sectionTitle, binding.sectionsRecycler)
    }
}
