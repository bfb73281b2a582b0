/*
 * Keeps the chosen language in its own preferences file. setLocale and setNewLocale both go
 * through applyLanguage, which changes the process default locale and returns a context configured
 * for that language. When nothing is saved, the device's default language is used. The mapping
 * helpers turn a language code into a display name or into a language-region tag.
 */
package com.normevik.utils

import android.content.Context
import android.content.res.Configuration
import com.galnevex.common.domain.ProvideLocale
import java.util.Locale

/**
 * The app's language, kept apart from the user's data so that a logout keeps it; a context made by
 * setLocale shows its texts in that language.
 */
class LocaleHelper : ProvideLocale {

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun getLanguage(context: Context): String? = prefs(context).getString(LANGUAGE, null)

    /**
     * A language counts as selected only when one has been saved.
     */
    override fun getHasLanguageSelected(context: Context): Boolean = getLanguage(context) != null

    override fun setLocale(context: Context): Context =
        applyLanguage(context, getLanguage(context) ?: Locale.getDefault().language)

    override fun setNewLocale(context: Context, language: String): Context {
        prefs(context).edit().putString(LANGUAGE, language).apply()
        return applyLanguage(context, language)
    }

    override fun getSavedLocale(context: Context): Locale =
        Locale(getLanguage(context) ?: Locale.getDefault().language)

    /**
     * Returns the three-letter code of the current default locale. After applyLanguage has run,
     * that is the applied language.
     */
    override fun getLanguageISO(): String = Locale.getDefault().isO3Language

    /**
     * With "en" saved, id "fr" gives "French". An empty display name falls back to the id itself.
     */
    override fun mapToLanguageString(context: Context, id: String): String {
        val locale = Locale(id)
        return locale.getDisplayLanguage(getSavedLocale(context))
            .replaceFirstChar { it.titlecase(locale) }
            .ifEmpty { id }
    }

    /**
     * "en" gives "en-US" and "pt_BR" gives "pt-BR". A language with no given region and no REGIONS
     * entry gives null.
     */
    override fun mapToLocalizedLanguage(language: String): String? = regionOf(language)?.let { "${it.first}-${it.second}" }

    override fun mapToLocalizedLanguageFloored(language: String): String? = regionOf(language)?.let { "${it.first}_${it.second}" }

    // "en", "en_GB" or "en-GB" to the language and its region (the language's main one when none is given).
    private fun regionOf(language: String): Pair<String, String>? {
        // Both separators are accepted, and blank parts are dropped. "en__GB" therefore still
        // gives "en" and "GB".
        val parts = language.split('_', '-').filter { it.isNotBlank() }
        val lang = parts.firstOrNull()?.lowercase() ?: return null
        val region = parts.getOrNull(1)?.uppercase() ?: REGIONS[lang] ?: return null
        return lang to region
    }

    private fun applyLanguage(context: Context, language: String): Context {
        val locale = Locale(language)
        // This changes the default locale for the whole process, not just for the returned
        // context.
        Locale.setDefault(locale)
        // A copy is edited, so the original context's configuration is left unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    companion object {
        private const val PREFS = "app_language"
        private const val LANGUAGE = "language"
        private val REGIONS = mapOf("en" to "US", "fr" to "FR", "ar" to "TN", "es" to "ES", "de" to "DE", "it" to "IT", "pt" to "PT")
    }
}
