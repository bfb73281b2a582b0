/*
 * Serializes the payload list as one JSON array, posts it via the inherited post helper with
 * isAnalytics set, then maps the result to a String-typed ResultAPI.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.storage.LocalStorageManager
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

// Network service that posts real-time analytics logs to the stored base host.
internal class AnalyticsService : BaseService() {
    private val localStorage = LocalStorageManager()

    suspend fun sendAnalytics(payload: List<JsonElement>): ResultAPI<String, MKApiException> {
        // A missing stored host becomes an empty string, so post never receives null.
        val url = localStorage.getBaseHost() ?: ""
        val body = Json.encodeToJsonElement(payload)
        val result = post(url, "/analyticskafkacollection/RealTimeLogs", body = body, isAnalytics = true)
        return if (result is ResultAPI.Success) {
            ResultAPI.Success((result.value as HttpResponse).body<String>())
        } else {
            // Any non-success result is cast to Failure and rewrapped so its success type becomes
            // String.
            ResultAPI.Failure((result as ResultAPI.Failure).failure)
        }
    }
}
