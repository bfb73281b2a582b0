/*
 * Bridges the app's analytics events to the library's use cases. saveEvent wraps an event so the
 * library can queue and serialize it. sendAnalytics starts a send and suspends until the library's
 * callback reports back.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.entity.analytics.MKAnalyticEvent
import com.example.kmmlibrarysample.network.usecases.analytics.SaveAnalyticsUseCase
import com.example.kmmlibrarysample.network.usecases.analytics.SendAnalyticsUseCase
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventSend
import com.galnevex.network.cloud.datasource.AnalyticRemoteDataSource
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import timber.log.Timber

/**
 * Events are queued in the library as they happen and sent together, with the session's device
 * data, when sendAnalytics is called.
 */
class AnalyticRemoteDataSourceImpl : AnalyticRemoteDataSource {

    override suspend fun saveEvent(event: AnalyticEventSave) {
        SaveAnalyticsUseCase().invoke(SavedAnalyticEvent(event))
    }

    override suspend fun sendAnalytics(event: AnalyticEventSend) {
        // callbackFlow turns the library's callback into a suspension; firstOrNull waits for the
        // single result and discards it.
        callbackFlow {
            SendAnalyticsUseCase().invoke(
                event.connectionType,
                event.appSessionId,
                event.userAgent,
                event.versionName,
                event.serverVersion,
                event.appCode,
                event.ipAddress,
                null
            ) { result ->
                Timber.d("AnalyticRemoteDataSourceImpl_sendAnalytics: $result")
                trySend(result)
                // Closing after the one result ends the flow, which lets awaitClose return and the
                // flow complete.
                channel.close()
            }
            // Keeps the producer suspended until the callback closes the channel or the caller's
            // coroutine is cancelled.
            awaitClose()
        }.firstOrNull()
    }
}

/**
 * An app event in the library's queue; its JSON is the event's own fields, nulls left out.
 */
internal class SavedAnalyticEvent(private val event: AnalyticEventSave) : MKAnalyticEvent() {
    /**
     * Reads and writes go straight through to the wrapped event, so a serial number the library
     * assigns lands on the app's event object.
     */
    override var serialNo: Int?
        get() = event.serialNo
        set(value) {
            event.serialNo = value
        }

    override val eventName: String?
        get() = event.eventName

    /**
     * A new Gson serializes the event, leaving nulls out by default, and the text is reparsed into
     * a kotlinx JsonElement for the library.
     */
    override fun toJsonElement(): JsonElement = Json.parseToJsonElement(Gson().toJson(event))
}
