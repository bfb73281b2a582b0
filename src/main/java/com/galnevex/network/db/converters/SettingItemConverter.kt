/*
 * Lets Room store a list of setting items in one text column as Gson JSON and read it back. The
 * list type token supplies the generic type that Gson needs to deserialize the list.
 */
package com.galnevex.network.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.galnevex.common.domain.settings.SettingItem

class SettingItemConverter {
    @TypeConverter
    fun toSettingItem(room: String): List<SettingItem> {
        // An empty column and JSON that fails to parse both come back as an empty list instead of
        // throwing.
        if (room.isEmpty()) {
            return emptyList()
        }
        val gson = Gson()
        val itemsDeserialized = runCatching {
            gson.fromJson<List<SettingItem>>(room, SettingItemListType().type)
        }
        return itemsDeserialized.getOrNull() ?: emptyList()
    }

    @TypeConverter
    fun fromSettingItem(items: List<SettingItem>): String {
        return Gson().toJson(items)
    }
}
