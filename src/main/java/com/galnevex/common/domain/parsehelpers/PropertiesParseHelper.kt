/*
 * Gson deserializer that turns JSON into a list of string-to-string maps, accepting either an
 * array of objects or one bare object.
 */
package com.galnevex.common.domain.parsehelpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PropertiesParseHelper : JsonDeserializer<List<Map<String, String>>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<Map<String, String>> {
        // A single object is wrapped into a one-element list
        return if (json.isJsonArray) {
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so values
            // are read as strings.
            context.deserialize(json, object : TypeToken<List<Map<String, String>>>() {}.type)!!
        } else {
            // For {"a":"1"} the result is [{a=1}].
            listOf(
                context.deserialize(
                    json,
                    object : TypeToken<Map<String, String>>() {}.type
                )
            )
        }
    }

}
