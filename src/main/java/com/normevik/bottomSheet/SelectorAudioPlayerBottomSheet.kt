/*
 * The factory puts the current tracks and both lists into the arguments. The view reads them back
 * and feeds one adapter per list, with this sheet as both adapters' listener. A choice goes to the
 * host activity, if it implements the matching interface, and then the sheet closes.
 */
package com.normevik.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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

    // Kept in the arguments, so that a sheet the system recreates lists the same tracks.
    private val selectedAudio by lazy { arguments?.getSerializable(SELECTED_AUDIO) as AudioSelector? }
    /**
     * orEmpty turns a missing argument into an empty list, so the adapter shows no rows.
     */
    private val audioList by lazy { (arguments?.getSerializable(AUDIO_LIST) as List<AudioSelector>?).orEmpty() }
    private val selectedSubtitles by lazy { arguments?.getSerializable(SELECTED_SUBTITLES) as AudioSelector? }
    private val subtitlesList by lazy { (arguments?.getSerializable(SUBTITLES_LIST) as List<AudioSelector>?).orEmpty() }

    private var _binding: BottomSheetSelectorAudioPlayerBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSelectorAudioPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Closes without a choice; the activity is not told.
            closeButton.setOnClickListener { dismiss() }
            // Inside binding.run the bare names refer to the RecyclerViews; the fragment's lists
            // need the this@ qualifier.
            audioList.layoutManager = LinearLayoutManager(requireContext())
            // The sheet is the adapter's listener, so a tap reaches selectAudio below.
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
        private const val SELECTED_AUDIO = "selected_audio"
        private const val AUDIO_LIST = "audio_list"
        private const val SELECTED_SUBTITLES = "selected_subtitles"
        private const val SUBTITLES_LIST = "subtitles_list"

        /**
         * Null selections are allowed and are read back as null.
         */
        fun newInstance(
            selectedAudio: AudioSelector?,
            audioList: List<AudioSelector>,
            selectedSubtitles: AudioSelector?,
            subtitlesList: List<AudioSelector>
        ): SelectorAudioPlayerBottomSheet = SelectorAudioPlayerBottomSheet().apply {
            // Lists are copied into ArrayList, a Serializable type, to match the getSerializable
            // reads above.
            arguments = bundleOf(
                SELECTED_AUDIO to selectedAudio,
                AUDIO_LIST to ArrayList(audioList),
                SELECTED_SUBTITLES to selectedSubtitles,
                SUBTITLES_LIST to ArrayList(subtitlesList)
            )
        }
    }
}
