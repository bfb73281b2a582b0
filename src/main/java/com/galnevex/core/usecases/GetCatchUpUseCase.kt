/*
 * Fetches catch-up live information for a program from the program repository and emits it as
 * LiveInfo.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProgramRepository
import kotlinx.coroutines.flow.Flow

class GetCatchUpUseCase(
    private val programRepository: ProgramRepository
) : FlowUseCase<LiveInfo, Program>() {

    override suspend fun execute(params: Program): Flow<LiveInfo> =
        programRepository.getCatchupInformation(params)
}
