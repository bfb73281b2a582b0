/*
 * Fetches the EPG program for a program id, a channel id and a start date from the extra-info
 * repository, dropping null emissions so only found programs are emitted.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetLiveEventDetailUseCase(
    private val extraInfoRepository: ExtraInfoRepository
) : FlowUseCase<Program, GetLiveEventDetailUseCase.Params>() {

    /**
     * All three fields are non-null and go to the repository in this order.
     */
    data class Params(
        val programId: String,
        val channelId: String,
        val startDate: Long
    )

    override suspend fun execute(params: GetLiveEventDetailUseCase.Params): Flow<Program> =
        extraInfoRepository.getProgramAssetEpg(params.programId, params.channelId, params.startDate).filterNotNull()
}
