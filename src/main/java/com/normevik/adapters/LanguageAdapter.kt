/*
 * Lists the app's languages as checkable rows. Each bind shows a translated name and checks the
 * row whose section value equals the language of the locale saved through ProvideLocale. A tap
 * passes that value to onLanguageClick, and the locale and client configuration come from Koin.
 */
package com.normevik.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderLanguageBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.settings.SectionSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The app's languages; the one in use is checked and a tap hands the chosen language code (the
 * section's value) to onLanguageClick.
 */
class LanguageAdapter(
    private val context: Context,
    private val onLanguageClick: (String) -> Unit
) : BaseRecyclerAdapter<SectionSettings, LanguageAdapter.Holder>(), KoinComponent {

    /**
     * Resolved lazily by Koin on first use, which is the first bind.
     */
    private val provideLocale: ProvideLocale by inject()
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderLanguageBinding) : BaseViewHolder<SectionSettings>(binding.root) {
        override fun bind(item: SectionSettings) {
            binding.languageName.text = item.title.getCurrentLanguage(
                Locale.getDefault().language,
                clientConfigurationProvider.defaultLanguage
            ) ?: item.name
            // The saved locale is read on every bind, so after a language change the check mark
            // moves only once the rows are bound again.
            binding.languageName.isChecked = provideLocale.getSavedLocale(context).language == item.value
            binding.languageName.setOnClickListener { onLanguageClick(item.value) }
        }
    }
}
