/*
 * Shows settings with two row types chosen by the entry's name: a plain row whose root takes the
 * tap, and a switch row for the Wi-Fi entry. Both get their title from titleOf, which uses the
 * Koin-injected client configuration for the fallback language.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.CheckboxSettingBinding
import com.normevik.databinding.HolderSettingBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.settings.Settings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The settings entries, each under its title in the user's language. The Wi-Fi only playback
 * entry shows a toggle (on at playbackWifi until changed); a tap on any row hands the entry to
 * onSectionClick, which reads the toggle for the Wi-Fi entry.
 */
class SettingsAdapter(
    private val playbackWifi: Boolean,
    private val onSectionClick: (Settings) -> Unit
) : BaseRecyclerAdapter<Settings, BaseViewHolder<Settings>>(), KoinComponent {

    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    /**
     * Matched on the exact name "WIFI"; any other name, including a differently cased one, gets a
     * plain row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].name) {
        "WIFI" -> WIFI
        else -> SECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Settings> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            WIFI -> WifiHolder(CheckboxSettingBinding.inflate(inflater, parent, false))
            else -> SectionHolder(HolderSettingBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Tries the device language first, then the client's default language; when neither yields a
     * title, the raw entry name is shown.
     */
    private fun titleOf(item: Settings): String? =
        item.title.getCurrentLanguage(Locale.getDefault().language, clientConfigurationProvider.defaultLanguage)
            ?: item.name

    inner class SectionHolder(private val binding: HolderSettingBinding) : BaseViewHolder<Settings>(binding.root) {
        override fun bind(item: Settings) {
            binding.settingTitle.text = titleOf(item)
            binding.root.setOnClickListener { onSectionClick(item) }
        }
    }

    inner class WifiHolder(private val binding: CheckboxSettingBinding) : BaseViewHolder<Settings>(binding.root) {
        override fun bind(item: Settings) {
            binding.settingTitle.text = titleOf(item)
            // Set from the constructor value on each bind, not from the switch's last state.
            binding.settingSwitch.isChecked = playbackWifi
            // Here only the switch gets a listener, unlike the plain row, where the root takes it.
            binding.settingSwitch.setOnClickListener { onSectionClick(item) }
        }
    }

    /**
     * The two values only need to differ; getItemViewType returns them and onCreateViewHolder
     * reads them back.
     */
    private companion object {
        const val SECTION = 0
        const val WIFI = 1
    }
}
