/*
 * Wipes cached channel data and the programs, rails, categories and block elements tied to it, one
 * repository at a time. It then returns a flow that signals completion with one Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.cloud.repository.CategoryRepository
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class ClearChannelsUseCase(
    private val channelRepository: ChannelRepository,
    private val categoryRepository: CategoryRepository,
    private val programRepository: ProgramRepository,
    private val blocksElementsRepository: BlocksElementsRepository,
    private val railsRepository: RailsRepository,
) : FlowUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit): Flow<Unit> {
        // Each firstOrNull collects only the first emission of a clear flow and cancels the rest.
        // Execute therefore suspends until that flow emits or completes before it starts the next
        // step.
        programRepository.clearAll().firstOrNull()
        railsRepository.removeRails()
        channelRepository.removeAllChannelsSubscribed()
        channelRepository.removeAllChannels()
        channelRepository.removeAllChannelsForPlayer().firstOrNull()
        categoryRepository.clearAll().firstOrNull()
        blocksElementsRepository.clearAll().firstOrNull()
        // Unit is built only after every removal call above has returned, so collecting it means
        // the clearing has already run.
        return flowOf(Unit)
    }

}
