package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.SelectorCustomAudioPlayerDialogBinding
import com.galnevex.common.domain.explayer.AudioSelector

/**
 * The player's audio and subtitle tracks, the current ones marked. A choice goes to the activity,
 * which selects the track.
 */
class SelectorCustomAudioPlayerDialog :
    BaseDialogFragment<SelectorCustomAudioPlayerDialogBinding>(SelectorCustomAudioPlayerDialogBinding::inflate),
    AudioSelectorAdapter.OnAudioSelected, SubtitleSelectorAdapter.OnSubtitleSelected {

    private var selectedAudio: AudioSelector? = null
    private var audioList: List<AudioSelector> = emptyList()
    private var selectedSubtitles: AudioSelector? = null
    private var subtitlesList: List<AudioSelector> = emptyList()

    override val dismissOnTouchOutside: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            closeButton.setOnClickListener { dismiss() }
            audioList.layoutManager = LinearLayoutManager(requireContext())
            audioList.adapter = AudioSelectorAdapter(selectedAudio, this@SelectorCustomAudioPlayerDialog.audioList, this@SelectorCustomAudioPlayerDialog)
            subtitlesList.layoutManager = LinearLayoutManager(requireContext())
            subtitlesList.adapter = SubtitleSelectorAdapter(selectedSubtitles, this@SelectorCustomAudioPlayerDialog.subtitlesList, this@SelectorCustomAudioPlayerDialog)
        }
    }

    override fun selectAudio(audioSelector: AudioSelector) {
        (activity as? AudioSelectorAdapter.OnAudioSelected)?.selectAudio(audioSelector)
    }

    override fun selectSubtitle(subtitleSelector: AudioSelector) {
        (activity as? SubtitleSelectorAdapter.OnSubtitleSelected)?.selectSubtitle(subtitleSelector)
    }

    companion object {
        fun newInstance(
            selectedAudio: AudioSelector?,
            audioList: List<AudioSelector>,
            selectedSubtitles: AudioSelector?,
            subtitlesList: List<AudioSelector>
        ): SelectorCustomAudioPlayerDialog = SelectorCustomAudioPlayerDialog().apply {
            this.selectedAudio = selectedAudio
            this.audioList = audioList
            this.selectedSubtitles = selectedSubtitles
            this.subtitlesList = subtitlesList
        }
    }
}
