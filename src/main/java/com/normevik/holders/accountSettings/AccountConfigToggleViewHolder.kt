/*
 * Binds a settings row whose switch starts from a stored Wi-Fi preference and reports taps to the
 * caller as a copy of the item. bind sets the background, applies the separator layout given at
 * construction, localizes the title, then reads the preference and wires the click. The holder
 * itself stores nothing.
 */
package com.normevik.holders.accountSettings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.normevik.StylesUtils
import com.normevik.databinding.CheckboxSettingBinding
import com.normevik.interfaces.ViewSeparatorInterface
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.settings.SectionSettings
import com.galnevex.common.domain.show
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * Object that represent a section in Settings screen
 * used in con with checked box button
 * @param onItemClick: Lambda that is triggered when the checked box button is used
 * @param separatorType: One of [ViewSeparatorInterface.SeparatorType]
 * @param defaultState: A boolean which allows to define default state of the checked box button, false is the default configuration
 *
 */
class AccountConfigToggleViewHolder(
    private val onItemClick: (SectionSettings) -> Unit,
    private val separatorType: ViewSeparatorInterface.SeparatorType,
    private val defaultState: Boolean = false,
    private val binding: CheckboxSettingBinding
) : BaseViewHolder<SectionSettings>(binding.root), ViewSeparatorInterface, KoinComponent {
    private val styles: StylesUtils by inject()
    /**
     * The row's context is passed to Koin as a parameter when it builds the preference service.
     */
    private val preferences: PreferenceService by inject { parametersOf(binding.root.context) }

    override fun bind(item: SectionSettings) {
        // Without a tinted settings background, the row background is cleared to transparent;
        // otherwise the layout's background stays.
        if (!clientConfigurationProvider.hasTintedBackgroundColorOnSettings()){
            binding.root.background = ColorDrawable(Color.TRANSPARENT)
        }
        useSeparator(separatorType)
        // The title is resolved for the device language code, such as "en", with the client's
        // default language also passed in.
        binding.settingTitle.text = item.title.getCurrentLanguage(
            Locale.getDefault().language,
            clientConfigurationProvider.defaultLanguage
        )

        binding.settingSwitch.apply {
            // Only the value DOWNLOAD_WIFI reads its own key. Any other value reads PLAYBACK_WIFI,
            // with defaultState given as the fallback.
            isChecked = preferences.getPreference(
                when (item.value) {
                    "DOWNLOAD_WIFI" -> "DOWNLOAD_WIFI"
                    else -> "PLAYBACK_WIFI"
                },
                defaultState
            )
            // A switch flips its checked state before the click listener runs, so isChecked here
            // is already the new state. Turning an off switch on sends a copy whose value is
            // "true", which replaces the key the value held.
            setOnClickListener {
                onItemClick(
                    item.copy(
                        value = isChecked.toString()
                    )
                )
            }
        }
    }

    /**
     * TOP and BOTTOM each show one separator and hide the other, BOTH shows both and NONE hides
     * both.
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
