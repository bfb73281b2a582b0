package com.example.kmmlibrarysample.entity.analytics

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Event times are kept as epoch milliseconds in text and sent as ISO-8601 UTC; text that is not a
 * number is sent as it is.
 */
object CustomTimeSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CustomTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value.toLongOrNull()?.let { Instant.fromEpochMilliseconds(it).toString() } ?: value)
    }

    override fun deserialize(decoder: Decoder): String {
        val text = decoder.decodeString()
        return runCatching { Instant.parse(text).toEpochMilliseconds().toString() }.getOrDefault(text)
    }
}
