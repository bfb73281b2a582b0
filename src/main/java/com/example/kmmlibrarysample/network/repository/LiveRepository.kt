/*
 * Entry point for live TV. It forwards channel, guide, upcoming-event, playback and token calls to
 * one LiveDataSource. Most replies are serialized to JSON, but getLiveToken returns the data
 * source's text unchanged. startTimer starts the data source's refresh cycle.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.helper.DateSlotConverter
import com.example.kmmlibrarysample.network.datasource.LiveDataSource
import com.example.kmmlibrarysample.network.request.GetAllEventsRequest
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class LiveRepository {

    /**
     * All methods share this one data source.
     */
    private val datasource = LiveDataSource()

    private val localStorage = LocalStorageManager()

    /**
     * Starts the data source's timer and returns immediately.
     */
    fun startTimer() = datasource.startTimer()

    /**
     * A null filters value calls the unfiltered overload, while any string, even an empty one,
     * goes to the filtered overload.
     */
    suspend fun getChannels(filters: String?): String =
        Json.encodeToString(if (filters == null) datasource.getChannels() else datasource.getChannels(filters))

    suspend fun getSubscribedChannels(): String = Json.encodeToString(datasource.getSubscribedChannelList())

    suspend fun getLiveFilters(): String = Json.encodeToString(datasource.getLiveFilters())

    /**
     * The request is built at call time from Controller's rights groups (empty text when they are
     * null) and its store.
     */
    suspend fun getUpcomingEvents(eventId: String, isSeries: Boolean): String =
        Json.encodeToString(
            datasource.fetchUpcomingEvent(
                eventId,
                isSeries,
                GetAllEventsRequest(Controller.bootstrap.rightsGroupIDS.orEmpty(), Controller.store)
            )
        )

    /** The guide of the channels (ids joined by ";") between two instants (epoch milliseconds as text). */
    suspend fun getEpg(channelIds: String, startTime: String, endTime: String): String =
        Json.encodeToString<ApiResponse>(
            // the guide files list programmes by station: a channel's combined id gives its station
            datasource.getEpg(channelIds.split(";").joinToString(";") { it.fromCombinedId() },
                DateSlotConverter().convert(startTime, endTime), startTime, endTime)
        )

    /**
     * The explicit ApiResponse type argument makes encoding use the base type's serializer.
     */
    suspend fun getLivePlayingInfo(channelId: String): String =
        Json.encodeToString<ApiResponse>(datasource.getLivePlayingInfo(channelId))

    /** The token the channel's player needs: its SDK's ("DIS", "ESPN") from the base host, else the session's. */
    suspend fun getLiveToken(sdkPlayer: String, channelName: String, eventId: String): String =
        when (sdkPlayer) {
            "DIS" -> datasource.getDisneySdkToken(localStorage.getBaseHost(), eventId)
            "ESPN" -> datasource.getESPNSdkToken(localStorage.getBaseHost(), channelName, eventId)
            else -> datasource.getMKSdkToken()
        }
}
