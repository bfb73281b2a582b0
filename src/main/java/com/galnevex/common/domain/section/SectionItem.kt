package com.galnevex.common.domain.section

import java.io.Serializable

/**
 * A section of the CMS menu: its title and the address of its content.
 */
data class SectionItem(
    val id: String? = null,
    val title: LanguageVariant? = null,
    val uri: String? = null,
    val values: List<String>? = null,
    val type: String? = null,
    val name: String? = null
) : Serializable
