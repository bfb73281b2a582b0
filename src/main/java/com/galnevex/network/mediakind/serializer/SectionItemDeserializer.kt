/*
 * Deserializes a SectionItem in three steps. A copy without a string value and without items goes
 * through a plain Gson. Nested items are read by recursing into this method. Finally, a string
 * value is wrapped in a one-element list.
 */
package com.galnevex.network.mediakind.serializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.galnevex.network.mediakind.domain.model.SectionItem
import java.lang.reflect.Type

/**
 * Reads "value" as a list whether the views file gives a single string or an array, the way
 * SettingItemsDeserializer does for settings.
 */
class SectionItemDeserializer : JsonDeserializer<SectionItem> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SectionItem {
        val jsonObject = json.asJsonObject
        val value = jsonObject.get("value")
        // A deep copy, so removing keys leaves the incoming element untouched.
        val plain = jsonObject.deepCopy().apply {
            if (value != null && value.isJsonPrimitive) remove("value")
            remove("items")
        }
        // A new Gson has no custom deserializer registered, which is why items are removed here
        // and read by the recursion below.
        val item: SectionItem = Gson().fromJson(plain, SectionItem::class.java)
        val items = jsonObject.get("items")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { deserialize(it, typeOfT, context) }
        val values = if (value != null && value.isJsonPrimitive) {
            // "HD" gives ["HD"], and "" gives null.
            value.asString.takeIf { it.isNotEmpty() }?.let { listOf(it) }
        } else item.value
        return item.copy(value = values, items = items)
    }
}
