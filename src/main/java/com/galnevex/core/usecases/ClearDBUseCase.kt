/*
 * Clears the channel and program stores together and exposes their joint progress as a Unit flow.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ClearDBUseCase(
    private val channelRepository: ChannelRepository,
    private val programRepository: ProgramRepository
) : FlowUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit): Flow<Unit> {

        val channelClearFlow = channelRepository.clearAll()
        val clearProgramFlow = programRepository.clearAll()

        // Combine waits until both flows have emitted, then emits again on every later emission
        // from either flow.
        return channelClearFlow.combine(clearProgramFlow) { _, _ -> }
    }
}
