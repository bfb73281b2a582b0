/*
 * Picks a row type for each item from its value string and builds a matching holder. Toggle and
 * text rows use the account settings holders, and every other value gets the inner SectionHolder.
 * The click callback reaches the toggle rows and the section rows but not the text rows.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.CheckboxSettingBinding
import com.normevik.databinding.HolderSettingBinding
import com.normevik.databinding.HolderSettingTextBinding
import com.normevik.holders.accountSettings.AccountConfigToggleViewHolder
import com.normevik.holders.accountSettings.AccountTextInfoViewHolder
import com.normevik.interfaces.ViewSeparatorInterface
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.settings.SectionSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The account settings sections: the Wi-Fi only switches, the account's id and user name as text,
 * and the other sections as rows that hand the section to onSectionClick when tapped.
 */
class AccountConfigAdapter(
    private val onSectionClick: (SectionSettings) -> Unit
) : BaseRecyclerAdapter<SectionSettings, BaseViewHolder<SectionSettings>>(), KoinComponent {

    /**
     * Koin injects this lazily, and it is read only when a section row binds its title.
     */
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    /**
     * Values are matched exactly, so a value in another case, such as "username", falls through to
     * SECTION.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].value) {
        "PLAYBACK_WIFI", "DOWNLOAD_WIFI" -> TOGGLE
        "HOUSEHOLD_ID", "USERNAME" -> TEXT
        else -> SECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SectionSettings> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Toggle and text rows both draw their separator at the bottom.
            TOGGLE -> AccountConfigToggleViewHolder(
                onSectionClick,
                ViewSeparatorInterface.SeparatorType.BOTTOM,
                binding = CheckboxSettingBinding.inflate(inflater, parent, false)
            )
            TEXT -> AccountTextInfoViewHolder(
                HolderSettingTextBinding.inflate(inflater, parent, false),
                ViewSeparatorInterface.SeparatorType.BOTTOM
            )
            else -> SectionHolder(HolderSettingBinding.inflate(inflater, parent, false))
        }
    }

    inner class SectionHolder(private val binding: HolderSettingBinding) : BaseViewHolder<SectionSettings>(binding.root) {
        override fun bind(item: SectionSettings) {
            // The title is looked up with the device's language and the configured default
            // language. When that lookup returns null, the section's name is shown instead.
            binding.settingTitle.text = item.title.getCurrentLanguage(
                Locale.getDefault().language,
                clientConfigurationProvider.defaultLanguage
            ) ?: item.name
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener { onSectionClick(item) }
        }
    }

    /**
     * These are the view type ids, and getItemViewType and onCreateViewHolder only compare them,
     * so they just need to be distinct.
     */
    private companion object {
        const val SECTION = 0
        const val TOGGLE = 1
        const val TEXT = 2
    }
}
