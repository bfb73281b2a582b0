/*
 * Converts resource lists to and from a JSON array string with Gson. A null list is stored as
 * "[]", and null, empty or unreadable text reads back as an empty list.
 */
package com.galnevex.network.db.converters

import androidx.room.TypeConverter
import com.galnevex.common.domain.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ResourceListConverter {
    @TypeConverter
    fun toResourceList(room: String?): List<Resource> {
        if (room.isNullOrEmpty()) return emptyList()
        return runCatching {
            // The TypeToken keeps the List<Resource> element type, which a plain class literal
            // would lose to erasure.
            Gson().fromJson<List<Resource>>(room, object : TypeToken<List<Resource>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    @TypeConverter
    fun fromResourceList(items: List<Resource>?): String = Gson().toJson(items ?: emptyList<Resource>())
}
