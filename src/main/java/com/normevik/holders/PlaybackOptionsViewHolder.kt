/*
 * Renders one playback option of a category as a radio button inside its row. On each bind it
 * reads the option currently stored for that category. The button is checked only when the ids
 * match, and the row background is swapped to a selected or plain shape to match. A tap refreshes
 * the whole list and then passes the option to onOptionClick.
 */
package com.normevik.holders

import com.normevik.R
import com.normevik.databinding.HolderPlaybackOptionsBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.settings.PlaybackOptionItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class PlaybackOptionsViewHolder(
    private val onOptionClick: (PlaybackOptionItem) -> Unit,
    private val category: String,
    private val binding: HolderPlaybackOptionsBinding
) : BaseViewHolder<PlaybackOptionItem>(binding.root), KoinComponent {

    /**
     * Resolved lazily by Koin rather than passed in like the category-level holder's service.
     */
    private val preferenceService: PreferenceService by inject()
    private val provideLocale by inject<ProvideLocale>()

    override fun bind(item: PlaybackOptionItem) {
        // Read on every bind so the checked state follows the stored choice, not the radio
        // button's own toggled state.
        val playbackOptionItem = preferenceService.getPlaybackOptionItem(category)
        binding.let {
            it.radioButton.apply {
                // When nothing is stored for the category, the safe call yields null and no row is
                // checked.
                isChecked = item.id == playbackOptionItem?.id
                text = item.getTitle(Locale.getDefault().language, clientConfigurationProvider.defaultLanguage, provideLocale, context)
                setTextColor(resources.getColor(R.color.white, context.theme))
                setOnClickListener {
                    // notifyDataSetChanged only schedules a rebind for the next layout pass, so
                    // rows re-read the stored option after onOptionClick has returned.
                    bindingAdapter?.notifyDataSetChanged()
                    onOptionClick.invoke(item)
                }
            }

            // Depends on isChecked having just been set above, so it must stay after the radio
            // button setup.
            binding.holderLayout.background = if (binding.radioButton.isChecked) {
                binding.holderLayout.context.getDrawable(R.drawable.shape_language_selected)
            } else {
                binding.holderLayout.context.getDrawable(R.drawable.shape_holder_setting)
            }

        }
    }
}
