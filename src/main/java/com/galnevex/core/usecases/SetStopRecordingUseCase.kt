/*
 * Sends an integer setting to the repository's stop-recording call and returns that flow with
 * nulls dropped. Collectors see only non-null Boolean results.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SettingsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SetStopRecordingUseCase(
    private val settingsRepository: SettingsRepository
) : FlowUseCase<Boolean, Int>() {

    override suspend fun execute(params: Int): Flow<Boolean> {
        return settingsRepository.setStopRecording(params).filterNotNull()
    }
}
