package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.CheckboxSettingBinding
import com.normevik.databinding.HolderSettingBinding
import com.normevik.databinding.HolderSettingParentalRatingBinding
import com.normevik.databinding.HolderUsernameBinding
import com.normevik.holders.SettingInfoViewHolder
import com.normevik.holders.UsernameInfoViewHolder
import com.normevik.holders.accountSettings.AccountConfigToggleViewHolder
import com.normevik.interfaces.ViewSeparatorInterface
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.settings.SectionSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The settings sections. The user name, the parental rating and the Wi-Fi only playback switch
 * (on at playbackWifi until changed) get their own rows; a tap on any row hands the section to
 * onSectionClick.
 */
class SettingsAdapter(
    private val playbackWifi: Boolean,
    private val onSectionClick: (SectionSettings) -> Unit
) : BaseRecyclerAdapter<SectionSettings, BaseViewHolder<SectionSettings>>(), KoinComponent {

    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    override fun getItemViewType(position: Int): Int = when (items[position].name) {
        "USERNAME" -> USERNAME
        "PARENTAL_RATING" -> PARENTAL_RATING
        "WIFI" -> WIFI
        else -> SECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SectionSettings> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            USERNAME -> UsernameInfoViewHolder(HolderUsernameBinding.inflate(inflater, parent, false))
            PARENTAL_RATING -> SettingInfoViewHolder(
                onSectionClick, HolderSettingParentalRatingBinding.inflate(inflater, parent, false)
            )
            WIFI -> AccountConfigToggleViewHolder(
                onSectionClick,
                ViewSeparatorInterface.SeparatorType.NONE,
                playbackWifi,
                CheckboxSettingBinding.inflate(inflater, parent, false)
            )
            else -> SectionHolder(HolderSettingBinding.inflate(inflater, parent, false))
        }
    }

    inner class SectionHolder(private val binding: HolderSettingBinding) : BaseViewHolder<SectionSettings>(binding.root) {
        override fun bind(item: SectionSettings) {
            binding.settingTitle.text = item.title.getCurrentLanguage(
                Locale.getDefault().language,
                clientConfigurationProvider.defaultLanguage
            ) ?: item.name
            binding.root.setOnClickListener { onSectionClick(item) }
        }
    }

    private companion object {
        const val SECTION = 0
        const val USERNAME = 1
        const val PARENTAL_RATING = 2
        const val WIFI = 3
    }
}
