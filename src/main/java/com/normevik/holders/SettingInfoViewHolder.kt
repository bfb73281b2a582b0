/*
 * Shows the parental-rating settings row: a localized title and the label for the stored rating.
 * Tapping the row passes its section back to the caller.
 */
package com.normevik.holders

import com.normevik.databinding.HolderSettingParentalRatingBinding
import com.normevik.platform.BaseViewHolder
import com.normevik.utils.ParentalRatingUtils
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.settings.SectionSettings
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingInfoViewHolder(private val onItemClick: (SectionSettings) -> Unit, private val binding: HolderSettingParentalRatingBinding) : BaseViewHolder<SectionSettings>(binding.root), KoinComponent {
    private val preferences: PreferenceService by inject()

    override fun bind(setting: SectionSettings) {
        // The device locale's language code picks the title text, and the configured default
        // language is passed as the alternative.
        binding.settingInfoTitle.text = setting.title.getCurrentLanguage(
            languageCode = Locale.getDefault().language,
            defaultLanguage = clientConfigurationProvider.defaultLanguage
        )
        // PARENTAL_RATING is read on every bind, so the label follows the stored value. A missing
        // preference passes null to valToLabel.
        binding.allowedRatingSetting.text = ParentalRatingUtils.valToLabel(preferences.getPreference("PARENTAL_RATING")?.toInt(), containerView.context)
        binding.root.setOnClickListener {
            onItemClick(setting)
        }
    }
}
