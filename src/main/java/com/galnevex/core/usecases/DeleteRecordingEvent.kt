/*
 * Cancels the recording event keyed by the string parameter through the remote recording data
 * source, and returns a single-Unit flow.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteRecordingEvent(
    private val recordingDataSource: RecordingRemoteDataSource
): FlowUseCase<Unit, String>() {

    override suspend fun execute(params: String): Flow<Unit> {
        // This happens while execute runs, so collecting the returned flow again never repeats the
        // cancel.
        recordingDataSource.cancelRecordingEvent(params)
        return flow { emit(Unit) }
    }

}
