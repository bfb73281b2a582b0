/*
 * Streams one program looked up by program and channel id, dropping null results from the
 * repository and passing each remaining program through the catch-up availability check before
 * emitting it.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetSimpleProgramUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp
) : FlowUseCase<Program, GetSimpleProgramUseCase.ProgramRequest>() {

    /**
     * Gets a single parsed Program.
     * It validates it with ValidateProgramCatchUp to
     * mark if program is available or not.
     *
     * @param params [ProgramRequest]
     */
    override suspend fun execute(params: ProgramRequest): Flow<Program> {
        // A null emission yields nothing rather than failing, so subscribers only ever receive
        // checked, non-null programs.
        return extraInfoRepository.getProgramAsset(
            externalProgramId = params.programId,
            channelId = params.channelId
        ).filterNotNull().map { validateProgramCatchUp.checkProgramAvailability(it) }
    }

    /**
     * programId is sent to the repository as the external program id.
     */
    data class ProgramRequest(val programId: String, val channelId: String)
}
