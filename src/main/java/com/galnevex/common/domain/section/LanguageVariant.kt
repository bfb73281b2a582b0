/*
 * Holds one text per supported language. get reads a text by language code, and getCurrentLanguage
 * falls back to the default language and then to English.
 */
package com.galnevex.common.domain.section

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A text in each language of the service.
 */
data class LanguageVariant(
    @SerializedName("de") val de: String? = null,
    @SerializedName("en") val en: String? = null,
    @SerializedName("es") val es: String? = null,
    @SerializedName("fr-CA") val frCA: String? = null,
    @SerializedName("it-IT") val itIT: String? = null,
    @SerializedName("pt-BR") val ptBR: String? = null,
    @SerializedName("pt-PT") val ptPT: String? = null,
    @SerializedName("mn") val mn: String? = null,
    @SerializedName("ca") val ca: String? = null,
    @SerializedName("ar") val ar: String? = null
) : Serializable {
    /**
     * For Portuguese, the European variant is preferred over the Brazilian one.
     */
    val por: String? get() = ptPT ?: ptBR
    val fr: String? get() = frCA

    /**
     * Matching uses the first two letters, ignoring case, and unknown codes give null. Portuguese
     * looks at the code's ending: "pt" and "pt-PT" end in "pt" and give ptPT, while "pt-BR" gives
     * ptBR. Every "fr…" code gives frCA.
     */
    operator fun get(languageCode: String): String? = when (languageCode.lowercase().take(2)) {
        "de" -> de
        "en" -> en
        "es" -> es
        "fr" -> frCA
        "it" -> itIT
        "pt" -> if (languageCode.lowercase().endsWith("pt")) ptPT else ptBR
        "mn" -> mn
        "ca" -> ca
        "ar" -> ar
        else -> null
    }

    /**
     * The text in the requested language, else in the default language, else in English.
     */
    fun getCurrentLanguage(languageCode: String, defaultLanguage: String): String? =
        get(languageCode)?.takeIf { it.isNotEmpty() }
            ?: get(defaultLanguage)?.takeIf { it.isNotEmpty() }
            ?: en
}
