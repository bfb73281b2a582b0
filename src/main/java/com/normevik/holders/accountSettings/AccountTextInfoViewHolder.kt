/*
 * Binds a read-only settings row of title and value text. bind clears the background unless the
 * client configuration asks for a tint, applies the separator layout given at construction, then
 * chooses the title and value by the item's value field, reading the value from stored
 * preferences.
 */
package com.normevik.holders.accountSettings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.normevik.R
import com.normevik.databinding.HolderSettingTextBinding
import com.normevik.interfaces.ViewSeparatorInterface
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.settings.SectionSettings
import com.galnevex.common.domain.show
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * Object that represents a section in the settings screen
 * @param separatorType: One of [ViewSeparatorInterface.SeparatorType]
 *
 */
class AccountTextInfoViewHolder(
    private val binding: HolderSettingTextBinding,
    private val separatorType: ViewSeparatorInterface.SeparatorType
) : BaseViewHolder<SectionSettings>(binding.root), ViewSeparatorInterface, KoinComponent {

    private val preferences: PreferenceService by inject()

    override fun bind(item: SectionSettings) {
        if (!clientConfigurationProvider.hasTintedBackgroundColorOnSettings()) {
            binding.root.background = ColorDrawable(Color.TRANSPARENT)
        }
        useSeparator(separatorType)
        // The item's name is the title unless a branch below replaces it.
        binding.settingTitle.text = item.name
        // Any value other than the two handled keeps the name as the title and leaves the value
        // text unset by this call.
        when (item.value) {
            "HOUSEHOLD_ID" -> {
                // uppercase() without a locale uses the root locale, so an app name of "Foo" gives
                // the title "FOO ID".
                binding.settingTitle.text =
                    binding.root.context.getString(R.string.app_name).uppercase() + " ID"
                binding.settingValue.text = preferences.getPreference("household_external_id")
            }
            "USERNAME" -> {
                binding.settingTitle.text = item.title.getCurrentLanguage(
                    Locale.getDefault().language,
                    clientConfigurationProvider.defaultLanguage
                )
                // An empty string is passed as the fallback for a missing username.
                binding.settingValue.text = preferences.getPreference("username", "")
            }
            else -> item.value
        }
    }

    /**
     * TOP or BOTTOM shows only that separator, BOTH shows both, and NONE hides both.
     */
    override fun useSeparator(type: ViewSeparatorInterface.SeparatorType) {
        when (type) {
            ViewSeparatorInterface.SeparatorType.TOP -> {
                binding.separator.show()
                binding.bottomSeparator.hide()
            }
            ViewSeparatorInterface.SeparatorType.BOTTOM -> {
                binding.separator.hide()
                binding.bottomSeparator.show()
            }
            ViewSeparatorInterface.SeparatorType.BOTH -> {
                binding.separator.show()
                binding.bottomSeparator.show()
            }
            ViewSeparatorInterface.SeparatorType.NONE -> {
                binding.separator.hide()
                binding.bottomSeparator.hide()
            }
            else -> {}
        }
    }
}
