package com.galnevex.network.cloud.datasource

interface RecordingRemoteDataSource {
    suspend fun programRecordingEvent(programId: String)

    suspend fun programRecordingSeries(seriesRef: String, programmeId: String)

    suspend fun cancelRecordingEvent(programId: String)

    suspend fun cancelRecordingSeries(seriesRef: String)

    suspend fun lockEvent(programmeId: String, lock: Boolean)
}
