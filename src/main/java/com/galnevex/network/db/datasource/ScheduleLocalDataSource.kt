/*
 * Reads and writes the local store of TV programs for a channel, turning each row the ProgramDao
 * returns into a domain Program and each domain Program into a row on insert. Most reads pass
 * their bounds straight to the DAO. findProgramsByRequest first divides millisecond request dates
 * by 1000 and picks one of eight DAO queries from which request fields are set. Writes go through
 * updateChannels and removeAll, which act on the same DAO the readers query.
 */
package com.galnevex.network.db.datasource

import android.util.Log
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.request.ProgramRequest
import com.galnevex.network.db.dao.ProgramDao
import com.galnevex.network.db.model.RProgram

class ScheduleLocalDataSource(private val programDao: ProgramDao) : ScheduleInterface {
    override fun findCurrentPrograms(start: Long, end: Long, channelId: String): List<Program> {
        return programDao.getCurrentPrograms(start, end, channelId).map { it.toDomain() }
    }

    /**
     * Picks the query from which of startDate, endDate and limit are null, and divides every date
     * by 1000 so the DAO gets seconds, e.g. a startDate of 90_000 ms becomes 90.
     */
    override fun findProgramsByRequest(programRequest: ProgramRequest) =
        when {
            // With no dates and no limit, the current time in seconds is sent as both the start
            // and the end bound.
            programRequest.startDate == null && programRequest.endDate == null && programRequest.limit == null -> {
                programDao.getProgramsByStartEndId(
                    currentTimeMillis() / 1000,
                    currentTimeMillis() / 1000,
                    programRequest.channelId
                ).map { rProgram -> rProgram.toDomain() }
            }

            // Only an end date is set, so the end-only query is used and the start is left open.
            programRequest.startDate == null && programRequest.endDate != null && programRequest.limit == null -> {
                programDao.getProgramsByEndId(
                    programRequest.endDate!! / 1000,
                    programRequest.channelId
                ).map { rProgram -> rProgram.toDomain() }
            }

            programRequest.startDate != null && programRequest.endDate == null && programRequest.limit == null -> {
                programDao.getProgramsByStartId(
                    programRequest.startDate!! / 1000,
                    programRequest.channelId
                ).map { rProgram -> rProgram.toDomain() }
            }

            programRequest.startDate != null && programRequest.endDate != null && programRequest.limit == null -> {
                programDao.getProgramsByStartEndId(
                    programRequest.startDate!! / 1000,
                    programRequest.endDate!! / 1000,
                    programRequest.channelId
                ).map { rProgram -> rProgram.toDomain() }
            }

            // No dates but a limit: like the first branch, the current second is both bounds, and
            // the row count is capped by limit.
            programRequest.startDate == null && programRequest.endDate == null && programRequest.limit != null -> {
                programDao.getProgramsByStartEndIdWithLimit(
                    currentTimeMillis() / 1000,
                    currentTimeMillis() / 1000,
                    programRequest.channelId,
                    programRequest.limit!!,
                    true
                ).map { rProgram -> rProgram.toDomain() }
            }

            programRequest.startDate == null && programRequest.endDate != null && programRequest.limit != null -> {
                // The trailing flag is true in every limited branch except this end-only one,
                // which passes false.
                programDao.getProgramsByEndIdWithLimit(
                    programRequest.endDate!! / 1000,
                    programRequest.channelId,
                    programRequest.limit!!,
                    false
                ).map { rProgram -> rProgram.toDomain() }
            }

            programRequest.startDate != null && programRequest.endDate == null && programRequest.limit != null -> {
                programDao.getProgramsByStartIdWithLimit(
                    programRequest.startDate!! / 1000,
                    programRequest.channelId,
                    programRequest.limit!!,
                    true
                ).map { rProgram -> rProgram.toDomain() }
            }

            programRequest.startDate != null && programRequest.endDate != null && programRequest.limit != null -> {
                programDao.getProgramsByStartEndIdWithLimit(
                    programRequest.startDate!! / 1000,
                    programRequest.endDate!! / 1000,
                    programRequest.channelId,
                    programRequest.limit!!,
                    true
                ).map { rProgram -> rProgram.toDomain() }
            }

            else -> {
                // Returns an empty list when none of the branches above matched.
                emptyList()
            }
        }

    /**
     * Unlike findProgramsByRequest, start and end go to the DAO unchanged, so the caller must give
     * them in the units the DAO expects.
     */
    override fun findProgramsByDateAndChannelId(
        start: Long,
        end: Long,
        channelId: String
    ): List<Program> {
        return programDao.getProgramsByStartEndId(start, end, channelId)
            .map { rProgram -> rProgram.toDomain() }
            .also {
                Log.d("ScheduleLocalDataSource", "PPV_FLOW ScheduleLocalDataSource findProgramsByDateAndChannelId channelId: $channelId list: $it")
            }
    }

    override fun findProgramsByDateAndChannelIdNoFlow(
        start: Long,
        end: Long,
        channelId: String
    ):
            List<Program> {
        // Uses the DAO's NoFlow query for the same start, end and channel as
        // findProgramsByDateAndChannelId and maps each row to a Program.
        return programDao.getProgramsByStartEndIdNoFlow(start, end, channelId).map { rProgram ->
            rProgram.toDomain()
        }
    }

    /**
     * Only end and channelId reach the DAO; start is not used, and a null row yields null.
     */
    override fun findNextProgramByEndDateAndId(
        start: Long,
        end: Long,
        channelId: String
    ): Program? {
        return programDao.getNextProgramByEndAndId(
            end,
            channelId
        )?.toDomain()
    }

    /**
     * Converts each Program to an RProgram and spreads the array into the vararg insertAll, so an
     * empty list sends no rows.
     */
    override fun updateChannels(channels: List<Program>) =
        programDao.insertAll(*channels.map { RProgram.toDBModel(it) }.toTypedArray())

    override fun removeAll() {
        programDao.deleteAll()
    }

}
