package com.galnevex.network.db.model

import com.galnevex.common.domain.section.LanguageVariant

/**
 * The texts of a setting item in each language, as stored with the item.
 */
data class RLanguage(
    val por: String? = null,
    val es: String? = null,
    val en: String? = null,
    val mn: String? = null,
    val ca: String? = null,
    val ar: String? = null,
    val fr: String? = null,
) {
    fun toDomain() = LanguageVariant(en = en, es = es, frCA = fr, ptPT = por, mn = mn, ca = ca, ar = ar)
}
