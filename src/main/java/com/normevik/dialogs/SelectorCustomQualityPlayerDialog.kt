/*
 * Reads the current quality and the quality list from Parcelable arguments and hands them to one
 * adapter with this dialog as its callback. The dialog forwards a choice to the activity when the
 * activity implements OnQualitySelected.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.databinding.SelectorCustomQualityPlayerDialogBinding
import com.galnevex.common.domain.explayer.QualitySelector

/**
 * The player's video qualities, the current one marked (the first when none is). A choice goes to
 * the activity, which sets the quality.
 */
class SelectorCustomQualityPlayerDialog :
    BaseDialogFragment<SelectorCustomQualityPlayerDialogBinding>(SelectorCustomQualityPlayerDialogBinding::inflate),
    QualitySelectorAdapter.OnQualitySelected {

    // Kept in the arguments, so that a dialog the system recreates lists the same qualities.
    private val selectedQuality by lazy { arguments?.getParcelable<QualitySelector>(SELECTED_QUALITY) }
    private val qualityList by lazy { arguments?.getParcelableArrayList<QualitySelector>(QUALITY_LIST).orEmpty() }

    override val dismissOnTouchOutside: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.qualityList.layoutManager = LinearLayoutManager(requireContext())
        (selectedQuality ?: qualityList.firstOrNull())?.let {
            // Runs only when there is a quality to mark: the current one, or the first when none
            // is current. With neither, no adapter is set and the list stays empty.
            binding.qualityList.adapter = QualitySelectorAdapter(it, qualityList, this)
        }
    }

    /**
     * Forwarding does not dismiss the dialog.
     */
    override fun selectQuality(qualitySelector: QualitySelector) {
        (activity as? QualitySelectorAdapter.OnQualitySelected)?.selectQuality(qualitySelector)
    }

    companion object {
        private const val SELECTED_QUALITY = "selected_quality"
        private const val QUALITY_LIST = "quality_list"

        fun newInstance(selectedQuality: QualitySelector?, qualityList: List<QualitySelector>): SelectorCustomQualityPlayerDialog =
            SelectorCustomQualityPlayerDialog().apply {
                // The list goes in as an ArrayList because getParcelableArrayList reads it back as
                // one.
                arguments = bundleOf(SELECTED_QUALITY to selectedQuality, QUALITY_LIST to ArrayList(qualityList))
            }
    }
}
