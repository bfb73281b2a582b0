/*
 * Turns an emergency alert payload into a notification of type `"EAS"`. `parseData` first tries
 * the text as a JSON object; anything else that is not blank becomes the alert's text. Object
 * fields are matched by name regardless of case, with fallback names tried in order. The short
 * code, priority and channel are gathered into a separate `eas` object.
 */
package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.domain.common.VONotification
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Reads an emergency alert: a JSON object (identifier, headline, description, alertShortCode,
 * priority, channel; any capitalisation) or plain text, which becomes the alert's text.
 */
class EASParser {
    fun parseData(content: String): VONotification? {
        // Blank input gives no notification at all.
        if (content.isBlank()) return null
        // JSON arrays and bare values also fail the cast and take the plain-text path, so `"42"`
        // becomes the subtitle `"42"`.
        val alert = runCatching { Json.parseToJsonElement(content) as? JsonObject }.getOrNull()
            ?: return VONotification(subtitle = content.trim(), type = EAS_TYPE)
        // Tries each name in turn and takes the first key matching it, ignoring case. An object or
        // array value fails `jsonPrimitive`, so the next name is tried.
        fun field(vararg names: String): String? = names.firstNotNullOfOrNull { name ->
            alert.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }
                ?.value?.let { runCatching { it.jsonPrimitive.content }.getOrNull() }
        }
        return VONotification(
            id = field("identifier", "id"),
            title = field("headline", "title", "event"),
            subtitle = field("description", "message", "text"),
            type = EAS_TYPE,
            eas = buildJsonObject {
                field("alertShortCode")?.let { put("alertShortCode", it) }
                field("priority")?.let { put("priority", it) }
                // The channel value is copied as the raw element, so a number stays a number; the
                // other two fields become text.
                alert.entries.firstOrNull { it.key.equals("channel", ignoreCase = true) }?.let { put("channel", it.value) }
            },
        )
    }

    companion object {
        private const val EAS_TYPE = "EAS"
    }
}
