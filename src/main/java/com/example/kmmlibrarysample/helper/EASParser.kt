package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.domain.common.VONotification
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads an emergency alert: a JSON object (identifier, headline, description, expires; any
 * capitalisation) or plain text, which becomes the alert's text.
 */
class EASParser {
    fun parseData(content: String): VONotification? {
        if (content.isBlank()) return null
        val alert = runCatching { Json.parseToJsonElement(content) as? JsonObject }.getOrNull()
            ?: return VONotification(subtitle = content.trim(), type = EAS_TYPE)
        fun field(vararg names: String): String? = names.firstNotNullOfOrNull { name ->
            alert.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }
                ?.value?.let { runCatching { it.jsonPrimitive.content }.getOrNull() }
        }
        return VONotification(
            id = field("identifier", "id"),
            title = field("headline", "title", "event"),
            subtitle = field("description", "message", "text"),
            type = EAS_TYPE,
        )
    }

    companion object {
        private const val EAS_TYPE = "eas-message"
    }
}
