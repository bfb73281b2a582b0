/*
 * Contract for recordings: reading DVR info, reading recording options, and adding, editing or
 * deleting records.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.dvr.EditRecord
import com.galnevex.common.domain.dvr.OMDvrAddedRecording
import com.galnevex.common.domain.dvr.OMRecordingOption
import kotlinx.coroutines.flow.Flow

interface DvrRepository {
    suspend fun getDvrInfo(typeFilter: String?, stateFilter: String?, orderBy: String?, lang: String?): Flow<DvrInfo>

    /**
     * Every id is a nullable String, while startDate is a required Long.
     */
    suspend fun getDvrConfig(id: String?, recordingId: String?, recordingItemId: String?, channelNumber: String?, startDate: Long): Flow<List<OMRecordingOption>>

    /**
     * settings is a nullable array of nullable strings, passed through as given.
     */
    suspend fun addNewRecord(settings: Array<String?>?): Flow<OMDvrAddedRecording>

    suspend fun editRecord(recordingId: String?, recordingItemId: String?, settings: Array<String?>?): Flow<EditRecord>

    suspend fun deleteRecord(recordingId: String?, recordingItemId: String?): Flow<Boolean>
}
