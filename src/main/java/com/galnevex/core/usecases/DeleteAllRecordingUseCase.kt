/*
 * Deletes all recordings through the remote recording source, wrapped in a flow that emits once.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAllRecordingUseCase(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
) : FlowUseCase<Unit, Unit>() {

    /**
     * The deletion runs only when the flow is collected, and it runs again if the flow is
     * collected twice.
     */
    override suspend fun execute(params: Unit): Flow<Unit> =
        flow { emit(recordingRemoteDataSource.deleteAllRecordings()) }
}
