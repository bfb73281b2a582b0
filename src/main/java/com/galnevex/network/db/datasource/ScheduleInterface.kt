/*
 * Declares program lookups for a channel by time range, by request, and for the next program after
 * a time, plus storing and clearing programs.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.request.ProgramRequest

interface ScheduleInterface {
    fun findCurrentPrograms(start: Long, end: Long, channelId: String): List<Program>

    fun findProgramsByRequest(programRequest: ProgramRequest): List<Program>

    fun findProgramsByDateAndChannelId(start: Long, end: Long, channelId: String): List<Program>

    fun findProgramsByDateAndChannelIdNoFlow(start: Long, end: Long, channelId: String): List<Program>

    fun findNextProgramByEndDateAndId(start: Long, end: Long, channelId: String): Program?

    fun updateChannels(channels: List<Program>)

    fun removeAll()
}
