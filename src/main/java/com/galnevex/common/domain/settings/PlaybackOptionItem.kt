/*
 * Holds a playback option as an id plus an optional localized title, built either from section
 * settings or from bare strings.
 */
package com.galnevex.common.domain.settings

import android.content.Context
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.section.LanguageVariant
import java.io.Serializable

data class PlaybackOptionItem(
    val id: String,
    val title: LanguageVariant? = null,
) : Serializable {

    /**
     * Tries the title for the given language, passes it through ifNullOrEmpty with title.en as the
     * fallback, and only a null result falls through to mapping the id via provideLocale.
     */
    fun getTitle(
        languageCode: String,
        defaultLanguage: String,
        provideLocale: ProvideLocale,
        context: Context,
    ) = title?.getCurrentLanguage(
        languageCode = languageCode,
        defaultLanguage = defaultLanguage,
    ).ifNullOrEmpty(title?.en) ?: provideLocale.mapToLanguageString(
        context,
        id,
    )

    companion object {
        // Each setting's value, not its id, becomes the item id.
        fun fromSectionSettings(sectionSettings: List<SectionSettings>): List<PlaybackOptionItem> {
            return sectionSettings.map {
                PlaybackOptionItem(
                    id = it.value,
                    title = it.title,
                )
            }
        }

        // Items built here carry no title, so getTitle has no title text for them.
        fun fromStrings(languages: List<String>): List<PlaybackOptionItem> {
            return languages.map {
                PlaybackOptionItem(it)
            }
        }
    }
}
