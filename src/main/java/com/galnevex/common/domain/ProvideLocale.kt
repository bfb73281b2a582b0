package com.galnevex.common.domain

import android.content.Context
import java.util.Locale

/**
 * The language the user chose for the app, and the context that applies it.
 */
interface ProvideLocale {
    fun getLanguage(context: Context): String?
    fun getHasLanguageSelected(context: Context): Boolean
    fun setLocale(context: Context): Context
    fun setNewLocale(context: Context, language: String): Context
    fun getSavedLocale(context: Context): Locale
    fun getLanguageISO(): String
    fun mapToLanguageString(context: Context, id: String): String
    fun mapToLocalizedLanguage(language: String): String?
    fun mapToLocalizedLanguageFloored(language: String): String?
}
