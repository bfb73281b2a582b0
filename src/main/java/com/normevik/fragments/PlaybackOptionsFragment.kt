/*
 * Loads the playback option sections through PlaybackOptionsViewModel and lists them; tapping one
 * navigates to the selector with that section. The state observer drives the loader and the error
 * message. The sections observer replaces both the title and the list. The title comes from
 * getCurrentLanguage with the device language and the configuration's default language, and the
 * built-in string is used when that returns null.
 */
package com.normevik.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.AccountConfigAdapter
import com.normevik.databinding.FragmentPlaybackOptionsBinding
import com.galnevex.core.viewmodels.PlaybackOptionsViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The playback options (audio languages, subtitles, video quality); a tap opens the choice of
 * that option.
 */
class PlaybackOptionsFragment : FragmentBase<FragmentPlaybackOptionsBinding>() {

    private val viewModel: PlaybackOptionsViewModel by viewModel()

    // The selector reads its option under SELECTED_CATEGORY.
    private val sectionsAdapter = AccountConfigAdapter { section ->
        findNavController().navigate(
            R.id.action_from_playback_options_to_playback_options_selector,
            bundleOf(PlaybackOptionsSelectorFragment.SELECTED_CATEGORY to section)
        )
    }

    override fun getResourceLayout(): Int = R.layout.fragment_playback_options

    override fun bindViewModel() {
        // Shown until the sections arrive and their title replaces it.
        binding.sectionTitle.setText(R.string.playback_options)
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionsRecycler.adapter = sectionsAdapter
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is ViewState.LOADING) showLoading() else hideLoading()
            if (it is ViewState.ERROR) showErrorMessage(R.string.process_error)
        }
        viewModel.playbackOptionsSections.observe(viewLifecycleOwner) { settings ->
            binding.sectionTitle.text = settings.title.getCurrentLanguage(
                Locale.getDefault().language, clientConfigurationProvider.defaultLanguage
            ) ?: getString(R.string.playback_options)
            // Each new set of sections replaces all of the adapter's rows.
            sectionsAdapter.setItems(settings.sections.toMutableList())
        }
        viewModel.getPlaybackOptionsSections()
    }
}
