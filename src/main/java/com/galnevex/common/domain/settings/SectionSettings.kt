/*
 * Describes a settings section with a localized title, a value, a kids flag and optional nested
 * child sections.
 */
package com.galnevex.common.domain.settings

import com.galnevex.common.domain.section.LanguageVariant
import java.io.Serializable

data class SectionSettings(
    val id: String,
    val title: LanguageVariant,
    val value: String,
    val name: String?,
    var kids: Boolean = true,
    val items: List<SectionSettings>? = null,
) : Serializable {
    /**
     * The no-argument form uses empty strings, kids true and an empty item list.
     */
    constructor() : this("", LanguageVariant("", "", "", "", "", "", ""), "", "", true, emptyList())
}
