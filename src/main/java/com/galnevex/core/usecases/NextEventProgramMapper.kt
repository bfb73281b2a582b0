/*
 * Enriches a program with its type, its channel dial, the viewer's access status and any
 * pay-per-view plan, using the subscribed channel list captured at construction. A null program
 * passes through as null.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.core.utils.isFutureFromNow
import com.galnevex.core.utils.isPastFromNow

internal class NextEventProgramMapper(
    private val assetsLive: List<AssetLive>,
    private val useCase: GetNextEventUseCase,
    private val params: ProgramFilter
) : suspend (Program?) -> Program? {

    override suspend fun invoke(it: Program?): Program? {
        return it?.let { program ->
            val programType = checkProgramType(program)
            // The channel is matched by the filter's channelId rather than by anything on the
            // program. If that channel is not in the subscribed list, dial stays null and the
            // status falls back to LOGGED_NOT_ALLOWED.
            val liveAsset = assetsLive.find { live -> live.id == params.channelId }
            val assetStatus = liveAsset?.assetStatus ?: AssetStatus.LOGGED_NOT_ALLOWED
            // The pay-per-view plan is only looked up for programs that have not ended yet
            val ppvPlan =
                if (program.end.isFutureFromNow()) useCase.payPerViewRepository.findPayPerViewById(
                    program.ppvId
                ) else null
            program.copy(
                type = programType,
                dial = liveAsset?.dial,
                assetStatus = assetStatus,
                plan = ppvPlan
            )
        }
    }

    /**
     * A program is LIVE only when its start is past and its end is in the future. Everything else
     * is labelled PAST, including a program that has not started yet.
     */
    private fun checkProgramType(program: Program): ProgramType =
        if (program.start.isPastFromNow() &&
            program.end.isFutureFromNow()
        ) ProgramType.LIVE
        else ProgramType.PAST
}
