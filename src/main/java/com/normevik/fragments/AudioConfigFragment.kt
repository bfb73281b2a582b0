/*
 * Lists the audio languages that the view model reports and saves the tapped one as the preferred
 * audio. bindViewModel attaches the adapter to a vertical list. subscribe observes the languages,
 * turns each new list of strings into option items that replace the adapter's rows, and then asks
 * the view model to load the languages.
 */
package com.normevik.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.PlaybackOptionsAdapter
import com.normevik.databinding.FragmentAudioConfigBinding
import com.galnevex.common.domain.settings.PlaybackOptionItem
import com.galnevex.core.viewmodels.AudioConfigViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The preferred audio language: a tap on a language saves it.
 */
class AudioConfigFragment : FragmentBase<FragmentAudioConfigBinding>() {

    private val viewModel: AudioConfigViewModel by viewModel()

    /**
     * The adapter is built together with the fragment, before any view exists. The click handler
     * reaches the view model only when a row is tapped, and the option's id is the value it saves.
     */
    private val audiosAdapter = PlaybackOptionsAdapter(
        onOptionClicked = { option -> viewModel.setAudioPreference(option.id) },
        category = AUDIO_PREFERENCE
    )

    override fun getResourceLayout(): Int = R.layout.fragment_audio_config

    override fun bindViewModel() {
        binding.sectionTitle.setText(R.string.audio)
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionsRecycler.adapter = audiosAdapter
    }

    override fun subscribe() {
        // Each list that arrives replaces all of the adapter's rows; it is not merged with the
        // rows already shown.
        viewModel.audios.observe(viewLifecycleOwner) { audios ->
            audiosAdapter.setItems(PlaybackOptionItem.fromStrings(audios).toMutableList())
        }
        viewModel.getAudio()
    }

    private companion object {
        const val AUDIO_PREFERENCE = "AUDIO_PREFERENCE"
    }
}
