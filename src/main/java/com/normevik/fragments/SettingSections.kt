package com.normevik.fragments

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.adapters.AccountConfigAdapter
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import java.util.Locale

/**
 * Shows the sections of the settings entry called sectionName (FAQ, HELP, INFO, COMPANION_APP)
 * under the entry's title; a section whose value is a web address opens it.
 */
internal fun FragmentBase<*>.showSettingSections(
    viewModel: SettingsFragmentViewModel,
    sectionName: String,
    title: TextView,
    recycler: RecyclerView
) {
    val sectionsAdapter = AccountConfigAdapter { section ->
        if (section.value.startsWith("http")) navigator.goToWebView(section.value)
    }
    recycler.layoutManager = LinearLayoutManager(recycler.context)
    recycler.adapter = sectionsAdapter
    viewModel.settings.observe(viewLifecycleOwner) { settings ->
        settings.firstOrNull { it.name == sectionName }?.let { setting ->
            title.text = setting.title.getCurrentLanguage(
                Locale.getDefault().language,
                clientConfigurationProvider.defaultLanguage
            )
            sectionsAdapter.setItems(setting.sections.toMutableList())
        }
    }
    viewModel.getSettings()
}
