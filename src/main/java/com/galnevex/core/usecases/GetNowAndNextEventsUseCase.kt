/*
 * Builds the sorted, de-duplicated list of current and upcoming programs for one channel. Each
 * emission of the user's subscribed channels is handed through flowFlatMapTransform into a combine
 * of the now and next schedule flows, so a new list is produced whenever any of the three flows
 * emits. Each program is copied with the channel's dial, asset status and pay-per-view plan, then
 * passed through the catch-up availability check.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.request.ProgramRequest
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import com.galnevex.network.db.flowFlatMapTransform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetNowAndNextEventsUseCase(
    private val programRepository: ProgramRepository,
    private val channelRepository: ChannelRepository,
    private val payPerViewRepository: PayPerViewRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp,
) :
    FlowUseCase<List<Program>, Pair<ProgramRequest, ProgramRequest>>() {

    /**
     * The first request is for the now schedule and the second for the next schedule.
     */
    override suspend fun execute(params: Pair<ProgramRequest, ProgramRequest>): Flow<List<Program>> {
        // Only the first request's channel id is used to find the channel, so the second request's
        // channel id plays no part in the dial or status lookup.
        val channelId = params.first.channelId
        return channelRepository.getChannelsUserSubscribed()
            .flowFlatMapTransform { assetsLive ->
                combine(
                    programRepository.getNowSchedule(params.first),
                    programRepository.getNextSchedule(params.second)
                ) { programsNow, programsNext ->
                    // Enrich every program with the channel's dial, status and pay-per-view plan
                    (programsNow + programsNext).map {
                        // If the channel is not among the subscribed assets, dial becomes null and
                        // status falls back to LOGGED_NOT_ALLOWED. Programs whose end is at or
                        // before the current time get no pay-per-view plan. distinctBy keeps the
                        // first copy, so a program found in both schedules keeps its now version.
                        // For example, now [A(start 10)] and next [A, B(start 20)] give [A, B].
                        validateProgramCatchUp.checkProgramAvailability(
                            program = it.copy(
                                dial = assetsLive.firstOrNull { it.id == channelId }?.dial,
                                assetStatus = assetsLive.firstOrNull { it.id == channelId }?.assetStatus ?: AssetStatus.LOGGED_NOT_ALLOWED,
                                ppvPlan = if (it.end > currentTimeMillis())
                                    payPerViewRepository.findPayPerViewById(it.ppvId)
                                else
                                    null
                            )

                        )
                    }.distinctBy { it.id }.sortedBy { it.start }
                }
            }
    }

}
