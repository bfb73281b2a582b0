/*
 * Deserializes a SettingItem with plain Gson, then rebuilds its values from the raw value field,
 * which may arrive as a single string or as an array of strings. Any exception returns a
 * placeholder SettingItem with blank language variants and no values. That includes a JSON element
 * that is not an object.
 */
package com.galnevex.network.mediakind.serializer

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.galnevex.network.mediakind.domain.model.LanguageVariants
import com.galnevex.network.mediakind.domain.model.SettingItem
import org.koin.core.component.KoinComponent
import java.lang.reflect.Type

class SettingItemsDeserializer : JsonDeserializer<SettingItem>, KoinComponent {

    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): SettingItem {
        try {
            // A plain Gson is used so this deserializer is not called again for the same type.
            val si: SettingItem = Gson().fromJson(json, SettingItem::class.java)
            val jobject: JsonObject = json.asJsonObject
            if (jobject.has("value")) {
                val value: JsonElement? = jobject.get("value")
                // A non-empty string becomes a one-element list, so "x" gives ["x"]. An empty
                // string keeps whatever Gson already set.
                if (value != null && !value.isJsonNull && value.isJsonPrimitive) {
                    val elemVal = value.asString
                    if (!TextUtils.isEmpty(elemVal)) {
                        si.values = listOf(elemVal)
                        return si
                    }
                } else if (value != null && !value.isJsonNull && value.isJsonArray) {
                    val array = value.asJsonArray
                    // Each array element is read with asString, so an object or JSON null element
                    // throws and ends in the placeholder below.
                    si.values = array.toList().map {
                        val element = it.asString
                        return@map element
                    }.toList()
                    return si
                }
                return si
            }
            return si
        } catch (e: Exception){
            return SettingItem(
                LanguageVariants("", "", "", "", "", "", ""),
                "",
                emptyList()
            )
        }
    }

}
