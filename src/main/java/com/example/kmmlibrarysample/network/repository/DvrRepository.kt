/*
 * Each public method forwards its arguments unchanged to one DvrDataSource call and serializes the
 * resulting ApiResponse through encode. Nothing is cached, so every call reaches the data source,
 * and a single data source instance serves all of them.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.network.datasource.DvrDataSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Recorder calls for the use cases: each answer is the data source's reply as JSON text.
 */
class DvrRepository {

    private val datasource = DvrDataSource()

    suspend fun getDvrInfo(typeFilter: String?, stateFilter: String?, orderBy: String?, lang: String?): String =
        encode(datasource.getDvrInfo(typeFilter, stateFilter, orderBy, lang))

    suspend fun getRecordingEpisodes(recordingId: String, seasonId: String, filters: String?): String =
        encode(datasource.getRecordingEpisodes(recordingId, seasonId, filters))

    /**
     * Only startDate is required here; the three ids may be null and are passed on as they are.
     */
    suspend fun getNewRecordConf(id: String?, recordingId: String?, channelNumber: String?, startDate: Long): String =
        encode(datasource.getNewRecordConf(id, recordingId, channelNumber, startDate))

    /**
     * The settings array may be null or hold null entries, and it is handed over without being
     * checked.
     */
    suspend fun addNewRecord(settings: Array<String?>?): String = encode(datasource.addNewRecord(settings))

    suspend fun editRecording(recordingId: String?, recordingItemId: String?, settings: Array<String?>?): String =
        encode(datasource.editRecording(recordingId, recordingItemId, settings))

    suspend fun deleteRecording(recordingId: String?, recordingItemId: String?): String =
        encode(datasource.deleteRecording(recordingId, recordingItemId))

    suspend fun cancelRecording(recordingId: String?, recordingItemId: String?): String =
        encode(datasource.cancelRecording(recordingId, recordingItemId))

    /**
     * Because the response is typed as ApiResponse, encoding uses the serializer of that declared
     * type rather than that of the runtime subclass, so every reply is encoded the same way.
     */
    private fun encode(response: ApiResponse) = Json.encodeToString(response)
}
