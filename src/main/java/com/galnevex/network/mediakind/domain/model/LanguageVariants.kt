package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.section.LanguageVariant
import com.google.gson.annotations.SerializedName

/**
 * A CMS text in the languages of the service. defaultTitle is the English text ("en");
 * greekTitle and greekDescription the texts of the CMS's second language ("el").
 */
data class LanguageVariants(
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUri") val imageUri: String? = null,
    @SerializedName(value = "el", alternate = ["greekTitle"]) val greekTitle: String? = null,
    @SerializedName("sectionName") val sectionName: String? = null,
    @SerializedName(value = "en", alternate = ["defaultTitle"]) val defaultTitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("greekDescription") val greekDescription: String? = null,
    @SerializedName("de") val de: String? = null,
    @SerializedName("es") val es: String? = null,
    @SerializedName("fr-CA") val frCA: String? = null,
    @SerializedName("it-IT") val itIT: String? = null,
    @SerializedName("pt-BR") val ptBR: String? = null,
    @SerializedName("pt-PT") val ptPT: String? = null,
    @SerializedName("mn") val mn: String? = null,
    @SerializedName("ca") val ca: String? = null,
    @SerializedName("ar") val ar: String? = null
) {
    val english: String?
        get() = defaultTitle?.takeIf { it.isNotEmpty() } ?: title

    fun toDomain(): LanguageVariant = LanguageVariant(
        de = de,
        en = english,
        es = es,
        frCA = frCA,
        itIT = itIT,
        ptBR = ptBR,
        ptPT = ptPT,
        mn = mn,
        ca = ca,
        ar = ar
    )

    /**
     * The text in the given language; a language without its own text gets the Greek one for
     * "el", else the English one.
     */
    fun getCurrentLanguage(languageCode: String): String? =
        if (languageCode.lowercase().startsWith("el")) greekTitle?.takeIf { it.isNotEmpty() } ?: english
        else toDomain().getCurrentLanguage(languageCode, "en")
}
