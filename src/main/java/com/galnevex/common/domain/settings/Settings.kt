package com.galnevex.common.domain.settings

import com.galnevex.common.domain.section.LanguageVariant
import java.io.Serializable

/**
 * A user setting with its value and the options it may take (items), or a page of settings
 * grouped in sections.
 */
data class Settings(
    val name: String? = null,
    val value: String? = null,
    val activity: String? = null,
    val items: List<Item> = emptyList(),
    val public: Boolean = false,
    val mediaLiveToken: String? = null,
    val having_options: Boolean? = null,
    val npvr: Boolean? = null,
    val allowChange: Boolean? = null,
    val externalApp: String? = null,
    val hasList: Boolean = false,
    var sections: List<SectionSettings> = emptyList(),
    val uri: String? = null,
    val id: String? = null,
    val title: LanguageVariant = LanguageVariant()
) : Serializable
