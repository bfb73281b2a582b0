/*
 * Fills the sheet's texts once the view exists: from the programme when newInstance was given one,
 * else from the asset. Both are held in plain fields that newInstance sets before the fragment is
 * shown.
 */
package com.normevik.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.normevik.databinding.BottomSheetInfoplayerBinding
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program

/**
 * What is playing, over the player: the programme's title, episode, times and description when a
 * programme is given, else the asset's title and synopsis.
 */
class InfoPageBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetInfoplayerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView nulls the backing field.
     */
    private val binding get() = _binding!!

    private var asset: IAsset? = null
    private var program: Program? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetInfoplayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A local copy, so the nullable property can be smart-cast inside the branch.
            val program = program
            if (program != null) {
                infoTitle.text = program.title
                // Falls back to the subtitle when no episode name is set.
                infoSubtitle.text = program.episodeName ?: program.subtitle
                // Shows the start and end times, each through the same DateUtils call, joined by a
                // dash.
                infoSchedule.text = "${DateUtils.currentTimeInMillisToHoursMinutes(program.start)} - " +
                    DateUtils.currentTimeInMillisToHoursMinutes(program.end)
                infoDescription.text = program.shortDescription
            } else {
                infoTitle.text = asset?.titleAsset
                infoSubtitle.text = asset?.nameEpisodeAsset
                // An asset has no schedule, so the line is hidden.
                infoSchedule.isVisible = false
                infoDescription.text = asset?.synopsisAsset
            }
            // Hidden when empty in either branch, including when the asset is null.
            infoSubtitle.isVisible = !infoSubtitle.text.isNullOrEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(asset: IAsset, program: Program?) = InfoPageBottomSheet().apply {
            this.asset = asset
            this.program = program
        }
    }
}
