/*
 * Asks the recording service to record the programme whose id is passed as params, then returns a
 * flow that emits one Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DoProgramRecordingEventUseCase(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
): FlowUseCase<Unit, String>() {

    override suspend fun execute(params: String): Flow<Unit> {
        recordingRemoteDataSource.programRecordingEvent(programId = params)
        // The request has already run by this point, so collecting this flow only signals that it
        // finished.
        return flow { emit(Unit) }
    }

}
