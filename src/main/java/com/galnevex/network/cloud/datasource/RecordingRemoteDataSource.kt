/*
 * Declares recording calls: schedule or cancel an event or series, lock an event, delete every
 * recording, and read a recording, the quota or a page of recordings by offset and type.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface RecordingRemoteDataSource {
    /**
     * Calls that return Unit can report failure only by throwing; the SimpleResponse variants
     * below hand the response back instead.
     */
    suspend fun programRecordingEvent(programId: String)

    suspend fun programRecordingSeries(seriesRef: String, programmeId: String)

    suspend fun cancelRecordingEvent(programId: String)

    suspend fun cancelRecordingSeries(seriesRef: String)

    suspend fun lockEvent(programmeId: String, lock: Boolean)

    suspend fun programRecordingEventSimpleResponse(programId: String): SimpleResponse

    suspend fun cancelRecordingEventSimpleResponse(programId: String): SimpleResponse

    suspend fun deleteAllRecordings()

    suspend fun getRecordingById(id: String): Flow<IAsset>

    suspend fun getRecordingQuota(): Flow<DvrInfo>

    suspend fun getRecordings(offset: Int, type: RecordingType): Flow<List<IAsset>>
}
