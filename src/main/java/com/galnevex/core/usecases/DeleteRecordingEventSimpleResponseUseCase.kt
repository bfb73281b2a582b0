/*
 * Cancels the recording of one event, named by a string id, through the remote recording source.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteRecordingEventSimpleResponseUseCase(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
) : FlowUseCase<SimpleResponse, String>() {

    /**
     * Inside flow { }, the cancel call runs only on collection and once per collection; its
     * SimpleResponse is the only value the flow emits.
     */
    override suspend fun execute(params: String): Flow<SimpleResponse> =
        flow { emit(recordingRemoteDataSource.cancelRecordingEventSimpleResponse(params)) }
}
