/*
 * Analytics event for a lost duplex connection, holding a name, a serial number and a start time.
 */
package com.example.kmmlibrarysample.entity.analytics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

@Serializable
data class MKDuplexConnectionLostAnalyticEvent(
    override var serialNo: Int? = null,
    override val eventName: String? = null,
    @Serializable(with = CustomTimeSerializer::class)
    val startTimeUtc: String? = null,
) : MKAnalyticEvent() {

    /**
     * The default Json applies CustomTimeSerializer, so a startTimeUtc of "0" is written as
     * "1970-01-01T00:00:00Z".
     */
    override fun toJsonElement(): JsonElement = Json.encodeToJsonElement<MKDuplexConnectionLostAnalyticEvent>(this)
}
