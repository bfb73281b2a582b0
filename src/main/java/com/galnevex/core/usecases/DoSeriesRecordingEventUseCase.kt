/*
 * Asks the recording service to record a series, using the series reference and programme id in
 * Params, then returns a flow that emits one Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DoSeriesRecordingEventUseCase(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
): FlowUseCase<Unit, DoSeriesRecordingEventUseCase.Params>() {

    override suspend fun execute(params: Params): Flow<Unit> {
        // This call runs as soon as execute is called, before the flow is collected. If it throws,
        // the error comes from execute itself.
        recordingRemoteDataSource.programRecordingSeries(seriesRef = params.seriesRef, programmeId = params.programmeId)
        return flow { emit(Unit) }
    }

    data class Params(val seriesRef: String, val programmeId: String)
}
