/*
 * Models an analytics event whose fields are all optional and converts itself to a JSON tree using
 * the kotlinx serializer generated for this class.
 */
package com.example.kmmlibrarysample.entity.analytics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Every property defaults to null, so callers may fill any subset; startTimeUtc alone is encoded
 * through CustomTimeSerializer.
 */
@Serializable
data class MKThirdPartyAppLaunchAnalyticEvent(
    override var serialNo: Int? = null,
    override val eventName: String? = null,
    @Serializable(with = CustomTimeSerializer::class)
    val startTimeUtc: String? = null,
    val transactionId: String? = null,
    val pageUrl: String? = null,
    val tags: Array<String>? = null,
    val appLaunchId: String? = null,
    val launchEventName: String? = null,
    val platformData: String? = null,
    val userAgent: String? = null,
): MKAnalyticEvent() {

    override fun toJsonElement(): JsonElement {
        // The default Json instance has encodeDefaults off, so any property still equal to its
        // null default is left out of the resulting object rather than written as null.
        return Json.encodeToJsonElement<MKThirdPartyAppLaunchAnalyticEvent>(this)
    }
}
