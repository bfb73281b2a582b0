/*
 * Shows the settings sections under the key COMPANION_APP through showSettingSections, which
 * receives this screen's view model, title view and list. bindViewModel has nothing to set up.
 */
package com.normevik.fragments

import com.normevik.R
import com.normevik.databinding.FragmentCompanionAppBinding
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The companion app's pages, from the settings entry COMPANION_APP.
 */
class CompanionAppFragment : FragmentBase<FragmentCompanionAppBinding>() {

    private val viewModel: SettingsFragmentViewModel by viewModel()

    override fun getResourceLayout(): Int = R.layout.fragment_companion_app

    override fun bindViewModel() {}

    override fun subscribe() {
        showSettingSections(viewModel, "COMPANION_APP", binding.sectionTitle, binding.sectionsRecycler)
    }
}
