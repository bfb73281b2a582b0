/*
 * Shows the stored username as the row title and does not read the bound item.
 */
package com.normevik.holders

import com.normevik.databinding.HolderUsernameBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.settings.SectionSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UsernameInfoViewHolder(
    private val binding: HolderUsernameBinding
) : BaseViewHolder<SectionSettings>(binding.root), KoinComponent {

    /**
     * Koin resolves this on first use, which is the first bind.
     */
    private val preferences by inject<PreferenceService>()

    override fun bind(item: SectionSettings) {
        binding.settingTitle.text = preferences.getPreference("username")
    }
}
