/*
 * Streams the programs airing between the filter's start and end dates on one channel and re-emits
 * each list with every program passed through the catch-up check, using the filter's channel.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCurrentProgramsUseCase(
    private val programRepository: ProgramRepository,
    private val payPerViewRepository: PayPerViewRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp
) : FlowUseCase<List<Program>, ProgramFilter>() {

    /**
     * A null channel id is sent to the repository as an empty string.
     */
    override suspend fun execute(params: ProgramFilter): Flow<List<Program>> =
        programRepository.getCurrentPrograms(params.startDate, params.endDate, params.channelId.orEmpty()).map { programs ->
            programs.map { validateProgramCatchUp.checkProgramAvailability(it, params.channel) }
        }
}
