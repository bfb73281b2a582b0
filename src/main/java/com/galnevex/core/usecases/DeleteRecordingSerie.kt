/*
 * Cancels the recording series keyed by the string parameter through the remote recording data
 * source, and returns a single-Unit flow.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteRecordingSerie(
    private val recordingDataSource: RecordingRemoteDataSource
): FlowUseCase<Unit, String>() {
    override suspend fun execute(params: String): Flow<Unit> {
        recordingDataSource.cancelRecordingSeries(params)
        // The flow carries no result; it only signals that the cancel call above returned.
        return flow { emit(Unit) }
    }


}
