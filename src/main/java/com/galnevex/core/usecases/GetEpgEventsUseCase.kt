/*
 * Builds the EPG programs for one channel and time window. It fetches them from the repository and
 * copies each with the channel's dial and status, plus the pay-per-view plan for programs not yet
 * ended. Each copy then passes through the catch-up availability check, and the checked results
 * are emitted. Programs that share a start time are collapsed so each slot appears once.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.subscription.PayPerViewPlan
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import com.galnevex.network.db.flowFlatMap

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class GetEpgEventsUseCase(
    private val programRepository: ProgramRepository,
    private val payPerViewRepository: PayPerViewRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp,
) : FlowUseCase<List<Program>, ProgramFilter>() {
    override suspend fun execute(params: ProgramFilter): Flow<List<Program>> {
        Timber.d("PPV_FLOW GetEpgEventsUseCase getProgramsByStartEndAndId: $params")
        return programRepository.getProgramsByStartEndAndId(
            params.startDate,
            params.endDate,
            params.channelId
        ).flowFlatMap { list ->
            Timber.d(
                "PPV_FLOW GetEpgEventsUseCase response for channelId: ${params.channelId} size: ${list.size} list size: ${list.size} params: $params"
            )
            val mappedProgram = list.map { program ->
                val status = params.channel?.assetStatus ?: AssetStatus.LOGGED_NOT_ALLOWED
                var plan: PayPerViewPlan? = null
                // The comparison is strict, so a program that ends exactly now keeps plan null,
                // like finished programs.
                if (program.end > currentTimeMillis()) {
                    plan = payPerViewRepository.findPayPerViewById(program.ppvId)
                }
                program.copy(
                    dial = params.channel?.dial,
                    status = status,
                    plan = plan,
                    dialText = params.channel?.dial?.let { "$it" } ?: program.dialText
                ).let {
                    // The list element is whatever checkProgramAvailability returns for the
                    // enriched copy.
                    validateProgramCatchUp.checkProgramAvailability(it, params.channel)
                }
            }
            // distinctBy keeps the first program for each start. For example, two entries that
            // both start at 1000 leave only the earlier one in the list.
            mappedProgram.distinctBy {
                it.start
            }
        }
    }
}
