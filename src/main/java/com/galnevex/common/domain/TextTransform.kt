/*
 * Casing of titles, set by the configuration's textTransform and read from
 * ConfigurationProviderInstance on each call; null text becomes "".
 */
package com.galnevex.common.domain

import java.util.Locale

/**
 * Applies the client's text style (TextStyle) to titles.
 */
class TextTransform {
    companion object {
        fun textTransform(text: String?): String {
            val value = text.orEmpty()
            return when (ConfigurationProviderInstance.configurationProvider?.textTransform) {
                // Splitting on single spaces keeps runs of spaces, so "hELLO  wORLD" becomes
                // "Hello  World".
                TextStyle.CAPITALIZE -> value.split(" ").joinToString(" ") { word ->
                    word.lowercase(Locale.getDefault())
                        .replaceFirstChar { it.titlecase(Locale.getDefault()) }
                }
                else -> value
            }
        }

        @JvmName("transformText")
        fun String?.textTransform(): String = textTransform(this)
    }
}
