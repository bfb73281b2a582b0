/*
 * Emits the next event for a channel. The user's subscribed live channels are fetched first. For
 * each channel list, the programs matching the filter are loaded and enriched by
 * NextEventProgramMapper. programRepository and payPerViewRepository are internal so that the
 * mapper, which receives this use case, can reach them.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.db.flowFlatMapTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull

class GetNextEventUseCase(
    internal val programRepository: ProgramRepository,
    private val channelRepository: ChannelRepository,
    internal val payPerViewRepository: PayPerViewRepository
) : FlowUseCase<Program, ProgramFilter>() {

    override suspend fun execute(params: ProgramFilter): Flow<Program> {
        return channelRepository.getChannelsUserSubscribed()
            .flowFlatMapTransform(NextEventFlatMap(this, params)).filterNotNull()
    }

    /**
     * Builds the transform lambda, which captures the subscribed channel list so that every
     * program emission is mapped against it. It yields null for any null program the repository
     * emits.
     */
    internal fun NextEventFlatMap(
        useCase: GetNextEventUseCase,
        params: ProgramFilter
    ): suspend (List<AssetLive>) -> Flow<Program?> = { assetsLive ->
        useCase.programRepository
            .getPrograms(params)
            .map(NextEventProgramMapper(assetsLive, useCase, params))
    }

}
