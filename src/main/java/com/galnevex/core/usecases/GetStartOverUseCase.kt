/*
 * Gets the start-over information for a programme on a live channel and returns it as LiveInfo.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProgramRepository
import kotlinx.coroutines.flow.Flow

class GetStartOverUseCase(
    private val programRepository: ProgramRepository
) : FlowUseCase<LiveInfo, Pair<AssetLive, Program>>() {

    /**
     * The pair's first item is the channel asset and the second the programme, and they are passed
     * to getStartOverInformation in that order.
     */
    override suspend fun execute(params: Pair<AssetLive, Program>): Flow<LiveInfo> =
        programRepository.getStartOverInformation(params.first, params.second)
}
