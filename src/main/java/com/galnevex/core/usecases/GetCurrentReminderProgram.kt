/*
 * Turns each list of reminders into the program of the reminder airing now, read back from the
 * program repository and checked for catch-up with no channel. A list with no current reminder, or
 * whose program is no longer found, emits nothing, so the flow may stay silent.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.RemindersRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class GetCurrentReminderProgram(
    private val remindersRepository: RemindersRepository,
    private val programRepository: ProgramRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp
) : FlowUseCase<Program, Unit>() {

    override suspend fun execute(params: Unit): Flow<Program> =
        remindersRepository.getReminders().mapNotNull { reminders ->
            // The reminder whose program is on now; its program is read again so the shown data is current.
            val now = System.currentTimeMillis()
            // The window excludes the end time: a reminder from 1000 to 2000 matches now = 1999
            // but not 2000, and the first match in list order wins.
            val reminder = reminders.firstOrNull { now in it.startTime until it.endTime } ?: return@mapNotNull null
            val program = programRepository.getProgramsByStartEndAndId(reminder.startTime, reminder.endTime, reminder.channelId)
                .first().firstOrNull { it.id == reminder.programId } ?: return@mapNotNull null
            validateProgramCatchUp.checkProgramAvailability(program, null)
        }
}
