/*
 * Binds one recording-padding option as a radio-button row whose checked state and background
 * follow the item's isSelected flag. A click refreshes the whole owning adapter and then passes
 * the padding number parsed from the option id to onPaddingClicked.
 */
package com.normevik.holders

import com.normevik.R
import com.normevik.databinding.HolderPlaybackOptionsBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.settings.RecordingPaddingOption
import org.koin.core.component.KoinComponent

class DvrPaddingOptionsViewHolder(
    private val onPaddingClicked: (Int) -> Unit,
    private val binding:HolderPlaybackOptionsBinding
) : BaseViewHolder<RecordingPaddingOption>(binding.root), KoinComponent {

    override fun bind(item: RecordingPaddingOption) {
        with(binding) {
            radioButton.isChecked = item.isSelected
            radioButton.text = item.name
            radioButton.setTextColor(radioButton.resources.getColor(R.color.white, radioButton.context.theme))
            radioButton.setOnClickListener {
                // Rebinds every row of the owning adapter so each row re-reads its item's
                // isSelected and redraws its checked state and background.
                bindingAdapter?.notifyDataSetChanged()
                // The option id has the form "<prefix>|<padding>"
                onPaddingClicked(item.id.split("|")[1].toInt())
            }

            holderLayout.background =
                if(binding.radioButton.isChecked)
                    binding.holderLayout.context.getDrawable(R.drawable.shape_language_selected)
                else
                    binding.holderLayout.context.getDrawable(R.drawable.shape_holder_setting)
        }
    }
}
