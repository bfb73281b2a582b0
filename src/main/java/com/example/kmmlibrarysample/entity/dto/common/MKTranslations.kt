/*
 * Holds a translation table as one flat JSON object of keys to JSON values. The nested serializer
 * reads and writes that bare object, so the class's own `strings` property never appears as a key
 * on the wire. `toJsonString` encodes through the same serializer, so its output can be decoded
 * back into an equal instance.
 */
package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A translation file: one JSON object of the app's texts, key to text.
 */
@Serializable(with = MKTranslations.TranslationsSerializer::class)
data class MKTranslations(
    val strings: Map<String, JsonElement> = emptyMap(),
) {
    /**
     * Uses the default `Json` instance, so `{"a":"b"}` comes out rather than
     * `{"strings":{"a":"b"}}`.
     */
    fun toJsonString(): String = Json.encodeToString(TranslationsSerializer, this)

    object TranslationsSerializer : KSerializer<MKTranslations> {
        // Values are `JsonElement`, so numbers, arrays and nested objects pass through unchanged
        // instead of being forced to text.
        private val map = MapSerializer(String.serializer(), JsonElement.serializer())
        // Reusing the map's descriptor makes this type look like a plain string-keyed map to any
        // format.
        override val descriptor: SerialDescriptor = map.descriptor

        override fun serialize(encoder: Encoder, value: MKTranslations) =
            encoder.encodeSerializableValue(map, value.strings)

        // Input that is not a JSON object fails inside the map serializer before any instance is
        // built.
        override fun deserialize(decoder: Decoder): MKTranslations =
            MKTranslations(decoder.decodeSerializableValue(map))
    }
}
