/*
 * Analytics event for an error, with the request it came from and whether it was fatal; like the
 * other events, it is turned into JSON while it waits to be sent.
 */
package com.example.kmmlibrarysample.entity.analytics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

@Serializable
data class MKErrorAnalyticEvent(
    override var serialNo: Int? = null,
    override val eventName: String? = null,
    @Serializable(with = CustomTimeSerializer::class)
    val startTimeUtc: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorType: String? = null,
    val httpMethod: String? = null,
    val url: String? = null,
    val isFatal: Boolean? = null,
) : MKAnalyticEvent() {

    /**
     * The default Json leaves out fields that are still at their null default.
     */
    override fun toJsonElement(): JsonElement = Json.encodeToJsonElement<MKErrorAnalyticEvent>(this)
}
