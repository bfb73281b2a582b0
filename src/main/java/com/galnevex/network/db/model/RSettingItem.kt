/*
 * Converts settings items to a storage record and back to the shared domain type.
 */
package com.galnevex.network.db.model

import com.galnevex.common.domain.settings.SectionSettings
import com.galnevex.common.domain.settings.SettingItem

data class RSettingItem(
    var id: String,
    val title: RLanguage,
    var value: String,
    var settingId: String,
    var name: String?,
    var kids: Boolean = true,
    val items: List<SettingItem>?,
) {


    /**
     * settingId is dropped here, and null items stay null.
     */
    fun toDomain() = SectionSettings(
        id = id,
        title = title.toDomain(),
        value = value,
        name = name,
        kids = kids,
        items = items?.map { it.toDomain() },
    )

    companion object {
        // The wrapper and the extension below would share the JVM signature
        // toDBModel(SettingItem), so this name avoids the clash.
        @JvmName("toDBModelOf")
        fun toDBModel(item: SettingItem) = item.toDBModel()

        // Only the first of values is kept, e.g. ["a","b"] gives "a"; an empty list or a null
        // settingId becomes "".
        fun SettingItem.toDBModel() = RSettingItem(
            id = id,
            title = RLanguage(
                por = title.por,
                es = title.es,
                en = title.en,
                mn = title.mn,
                ca = title.ca,
                ar = title.ar,
                fr = title.fr,
            ),
            value = values.firstOrNull() ?: "",
            settingId = settingId ?: "",
            name = name,
            kids = kids,
            items = items
        )
    }

}
