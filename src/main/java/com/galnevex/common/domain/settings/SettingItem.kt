package com.galnevex.common.domain.settings

import com.galnevex.common.domain.section.LanguageVariant

data class SettingItem(
    val id: String,
    val name: String,
    val value: String,
    val title: LanguageVariant,
    var settingId: String?,
    var values: List<String>,
    var kids: Boolean = true,
    var items: List<SettingItem>? = null,
) {
    constructor() : this("", "", "", LanguageVariant(), "", emptyList(), true, emptyList())

    /**
     * Copies only id, title, value, name and kids, so settingId, values and nested items are
     * dropped and the result's items stays null.
     */
    fun toDomain() = SectionSettings(
        id = id,
        title = title,
        value = value,
        name = name,
        kids = kids,
    )
}
