/*
 * Shows account settings as titled categories, each holding a nested list built by
 * AccountConfigAdapter. Every bind of a category makes a new inner adapter and layout manager and
 * filters the category's sections by isAdmin. Taps on inner rows come back through the two
 * constructor callbacks, and the Wi-Fi choice is written to preferences before its callback runs.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.databinding.HolderAccountConfigCategoryBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.settings.SectionSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The account settings in categories, each with its sections below its title. Changing the
 * password is offered to the admin profile only (isAdmin, set before the items). A tap on the
 * password section calls onChangePassword, a Wi-Fi switch onChangeWifiPlayback.
 */
class AccountConfigCategoryAdapter(
    private val preferences: PreferenceService,
    private val onChangePassword: () -> Unit,
    private val onChangeWifiPlayback: () -> Unit
) : BaseRecyclerAdapter<SectionSettings, AccountConfigCategoryAdapter.Holder>(), KoinComponent {

    /**
     * Read during each bind, so a change reaches rows only when they are bound again; while false,
     * any section whose value is CHANGE_PASSWORD is filtered out.
     */
    var isAdmin: Boolean = false

    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderAccountConfigCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderAccountConfigCategoryBinding) : BaseViewHolder<SectionSettings>(binding.root) {
        override fun bind(item: SectionSettings) {
            // Uses the title in the device language, then in the configured default language, and
            // falls back to the section's name when neither gives one.
            binding.categoryTitle.text = item.title.getCurrentLanguage(
                Locale.getDefault().language,
                clientConfigurationProvider.defaultLanguage
            ) ?: item.name
            val sections = item.items.orEmpty().filter { isAdmin || it.value != "CHANGE_PASSWORD" }
            binding.categoryItems.layoutManager = LinearLayoutManager(binding.root.context)
            binding.categoryItems.adapter = AccountConfigAdapter { section ->
                when (section.value) {
                    "CHANGE_PASSWORD" -> onChangePassword()
                    "true", "false" -> {
                        // The string "true" or "false" is stored as a Boolean under PLAYBACK_WIFI
                        // first, so onChangeWifiPlayback runs with the new value already saved.
                        preferences.savePreference("PLAYBACK_WIFI", section.value.toBoolean())
                        onChangeWifiPlayback()
                    }
                }
            }.apply { setItems(sections.toMutableList()) }
        }
    }
}
