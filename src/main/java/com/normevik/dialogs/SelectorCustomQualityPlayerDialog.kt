package com.normevik.dialogs

import android.os.Bundle
import android.view.View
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

    private var selectedQuality: QualitySelector? = null
    private var qualityList: List<QualitySelector> = emptyList()

    override val dismissOnTouchOutside: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.qualityList.layoutManager = LinearLayoutManager(requireContext())
        (selectedQuality ?: qualityList.firstOrNull())?.let {
            binding.qualityList.adapter = QualitySelectorAdapter(it, qualityList, this)
        }
    }

    override fun selectQuality(qualitySelector: QualitySelector) {
        (activity as? QualitySelectorAdapter.OnQualitySelected)?.selectQuality(qualitySelector)
    }

    companion object {
        fun newInstance(selectedQuality: QualitySelector?, qualityList: List<QualitySelector>): SelectorCustomQualityPlayerDialog =
            SelectorCustomQualityPlayerDialog().apply {
                this.selectedQuality = selectedQuality
                this.qualityList = qualityList
            }
    }
}
