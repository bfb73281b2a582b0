/*
 * Shows one playback settings section as a row. The section title is picked for the device
 * language, with a configured default language as fallback, next to the title of the option
 * currently stored for that section. Tapping the row's content area hands the whole section to
 * onSectionClick.
 */
package com.normevik.holders

import com.normevik.databinding.HolderPlaybackOptionsCategoryBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.settings.SectionSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class PlaybackOptionsCategoryViewHolder(
    private val onSectionClick: (SectionSettings) -> Unit,
    private val preferences: PreferenceService,
    private val binding: HolderPlaybackOptionsCategoryBinding
) : BaseViewHolder<SectionSettings>(binding.root), KoinComponent {

    /**
     * Koin resolves this lazily on first access, inside bind, and it is used to localise the
     * stored option's title.
     */
    val provideLocale by inject<ProvideLocale>()

    override fun bind(item: SectionSettings) {
        binding.let {
            binding.sectionTitle.text =
                item.title.getCurrentLanguage(Locale.getDefault().language, clientConfigurationProvider.defaultLanguage)
            // A section with no name is looked up under an empty key; if no option comes back, the
            // safe call below leaves settingTitle with no text.
            val playbackOptionItem = preferences.getPlaybackOptionItem(item.name ?: "")
            binding.settingTitle.text = playbackOptionItem?.getTitle(Locale.getDefault().language, clientConfigurationProvider.defaultLanguage, provideLocale, binding.root.context)

            // Only settingContent listens for taps, not the whole item view.
            binding.settingContent.setOnClickListener {
                onSectionClick.invoke(item)
            }
        }
    }
}
