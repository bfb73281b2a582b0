/*
 * Loads one channel's programs between the filter's start and end dates through the repository's
 * no-flow query, passing the pay-per-view flag, and emits them through flowFlatMap. For each
 * program that has not yet ended, a pay-per-view lookup by ppvId is made. Every program then goes
 * through the catch-up availability check against the filter's channel. The emitted list is the
 * one the repository returned, in the same order and length.
 */
package com.galnevex.core.usecases

import android.util.Log

import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.core.utils.isFutureFromNow
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import com.galnevex.network.db.flowFlatMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class GetEpgEventsNoFlowUseCase(
    private val programRepository: ProgramRepository,
    private val payPerViewRepository: PayPerViewRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp,
) : FlowUseCase<List<Program>, ProgramFilter>() {

    override suspend fun execute(params: ProgramFilter): Flow<List<Program>> {
        Log.d(
            "STEP_ISSUE",
            "PPV_FLOW GetEpgEventsNoFlowUseCase execute channelId = ${params.channelId}"
        )
        return programRepository.getProgramsByStartEndAndIdNoFlow(
            params.startDate,
            params.endDate,
            params.channelId,
            params.channelIsPayPerView
        ).flowFlatMap { list ->
            Log.d(
                "STEP_ISSUE",
                "PPV_FLOW GetEpgEventsNoFlowUseCase response channelId = ${params.channelId} list size: ${list.size}"
            )
            list.forEach { program ->
                if (program.end.isFutureFromNow()) {
                    // runBlocking holds the current thread until the lookup finishes, so programs
                    // are handled one at a time in list order.
                    runBlocking {
                        payPerViewRepository.findPayPerViewById(program.ppvId)
                    }
                }
                validateProgramCatchUp.checkProgramAvailability(program, params.channel)
            }
            list
        }

    }

}
