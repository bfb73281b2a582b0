package com.normevik.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.BottomSheetSelectorAudioPlayerBinding
import com.galnevex.common.domain.explayer.AudioSelector

/**
 * The player's audio and subtitle tracks as a bottom sheet, the current ones marked. A choice goes
 * to the activity, which selects the track.
 */
class SelectorAudioPlayerBottomSheet : BottomSheetDialogFragment(),
    AudioSelectorAdapter.OnAudioSelected, SubtitleSelectorAdapter.OnSubtitleSelected {

    private var selectedAudio: AudioSelector? = null
    private var audioList: List<AudioSelector> = emptyList()
    private var selectedSubtitles: AudioSelector? = null
    private var subtitlesList: List<AudioSelector> = emptyList()

    private var _binding: BottomSheetSelectorAudioPlayerBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSelectorAudioPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            closeButton.setOnClickListener { dismiss() }
            audioList.layoutManager = LinearLayoutManager(requireContext())
            audioList.adapter = AudioSelectorAdapter(selectedAudio, this@SelectorAudioPlayerBottomSheet.audioList, this@SelectorAudioPlayerBottomSheet)
            subtitlesList.layoutManager = LinearLayoutManager(requireContext())
            subtitlesList.adapter = SubtitleSelectorAdapter(selectedSubtitles, this@SelectorAudioPlayerBottomSheet.subtitlesList, this@SelectorAudioPlayerBottomSheet)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun selectAudio(audioSelector: AudioSelector) {
        (activity as? AudioSelectorAdapter.OnAudioSelected)?.selectAudio(audioSelector)
        dismiss()
    }

    override fun selectSubtitle(subtitleSelector: AudioSelector) {
        (activity as? SubtitleSelectorAdapter.OnSubtitleSelected)?.selectSubtitle(subtitleSelector)
        dismiss()
    }

    companion object {
        fun newInstance(
            selectedAudio: AudioSelector?,
            audioList: List<AudioSelector>,
            selectedSubtitles: AudioSelector?,
            subtitlesList: List<AudioSelector>
        ): SelectorAudioPlayerBottomSheet = SelectorAudioPlayerBottomSheet().apply {
            this.selectedAudio = selectedAudio
            this.audioList = audioList
            this.selectedSubtitles = selectedSubtitles
            this.subtitlesList = subtitlesList
        }
    }
}
