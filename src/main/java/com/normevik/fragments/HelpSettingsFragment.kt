/*
 * Shows the settings sections under the key HELP through showSettingSections, which receives this
 * screen's view model, title view and list. bindViewModel has nothing to set up.
 */
package com.normevik.fragments

import com.normevik.R
import com.normevik.databinding.FragmentHelpBinding
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The help pages, from the settings entry HELP.
 */
class HelpSettingsFragment : FragmentBase<FragmentHelpBinding>() {

    private val viewModel: SettingsFragmentViewModel by viewModel()

    override fun getResourceLayout(): Int = R.layout.fragment_help

    override fun bindViewModel() {}

    override fun subscribe() {
        showSettingSections(viewModel, "HELP", binding.sectionTitle, binding.sectionsRecycler)
    }
}
