/*
 * Locks or unlocks a recorded programme through the remote recording data source, applies the
 * change while execute runs, and returns a flow that emits Unit once.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * lock = true locks the event
 * lock = false unlocks the event
 */

class DoLockRecordingEvent(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
): FlowUseCase<Unit, DoLockRecordingEvent.Params>() {

    /**
     * This bundles the programme id with the lock flag because the use case takes a single
     * parameter type.
     */
    data class Params (
        val programmeId: String,
        val lock: Boolean
    )

    override suspend fun execute(params: Params): Flow<Unit> {
        val programmeId = params.programmeId
        val lock = params.lock
        recordingRemoteDataSource.lockEvent(programmeId, lock)
        return flow { emit(Unit) }
    }

}
