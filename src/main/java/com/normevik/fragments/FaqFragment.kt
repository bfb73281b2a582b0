/*
 * Shows the settings sections under the key FAQ through showSettingSections, which receives this
 * screen's view model, title view and list. bindViewModel has nothing to set up.
 */
package com.normevik.fragments

import com.normevik.R
import com.normevik.databinding.FragmentFaqBinding
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The frequently asked questions, from the settings entry FAQ.
 */
class FaqFragment : FragmentBase<FragmentFaqBinding>() {

    private val viewModel: SettingsFragmentViewModel by viewModel()

    override fun getResourceLayout(): Int = R.layout.fragment_faq

    override fun bindViewModel() {}

    override fun subscribe() {
        showSettingSections(viewModel, "FAQ", binding.sectionTitle, binding.sectionsRecycler)
    }
}
