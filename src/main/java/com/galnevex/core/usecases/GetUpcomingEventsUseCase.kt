/*
 * Lists upcoming programmes from the program repository for a string and a flag.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProgramRepository
import kotlinx.coroutines.flow.Flow

class GetUpcomingEventsUseCase(
    private val programRepository: ProgramRepository
) : FlowUseCase<List<Program>, Pair<String, Boolean>>() {

    /**
     * Pair.first and Pair.second go to getUpcomingEvents as its two arguments in that order, and
     * the repository decides what they mean.
     */
    override suspend fun execute(params: Pair<String, Boolean>): Flow<List<Program>> =
        programRepository.getUpcomingEvents(params.first, params.second)
}
