/*
 * Declares the reads of the program table for one channel, plus a wipe of the whole table. Every
 * query filters on channelId and compares the start and end columns with its arguments.
 * ProgramDao_Impl binds each argument to the matching placeholder.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RProgram

/**
 * The events of a channel by time, in seconds: an event lies between start and end when it
 * overlaps them. The limited queries return the first limit events, by start time ascending or
 * descending.
 */
@Dao
interface ProgramDao : BaseDao<RProgram> {
    /**
     * Matches events that begin at or before start and end after end, so they cover the whole
     * range: for start 100 and end 200, an event from 50 to 250 is returned and one from 150 to
     * 250 is not.
     */
    @Query("SELECT * FROM program WHERE channelId = :channelId AND start <= :start AND `end` > :end ORDER BY start")
    fun getCurrentPrograms(start: Long, end: Long, channelId: String): List<RProgram>

    /**
     * Overlap test, inclusive at the range end and exclusive at its start: for 100 to 200, an
     * event from 200 to 300 matches and one from 50 to 100 does not.
     */
    @Query("SELECT * FROM program WHERE channelId = :channelId AND start <= :end AND `end` > :start ORDER BY start")
    fun getProgramsByStartEndId(start: Long, end: Long, channelId: String): List<RProgram>

    @Query("SELECT * FROM program WHERE channelId = :channelId AND start <= :end AND `end` > :start ORDER BY start")
    fun getProgramsByStartEndIdNoFlow(start: Long, end: Long, channelId: String): List<RProgram>

    @Query("SELECT * FROM program WHERE channelId = :channelId AND start <= :end ORDER BY start")
    fun getProgramsByEndId(end: Long, channelId: String): List<RProgram>

    @Query("SELECT * FROM program WHERE channelId = :channelId AND `end` > :start ORDER BY start")
    fun getProgramsByStartId(start: Long, channelId: String): List<RProgram>

    /**
     * In the descending case the sort key is start negated, which reverses the order: starts 10,
     * 20, 30 with limit 2 give 10, 20 ascending and 30, 20 descending.
     */
    @Query("SELECT * FROM program WHERE channelId = :channelId AND start <= :end AND `end` > :start ORDER BY CASE WHEN :ascending THEN start ELSE -start END LIMIT :limit")
    fun getProgramsByStartEndIdWithLimit(start: Long, end: Long, channelId: String, limit: Int, ascending: Boolean): List<RProgram>

    @Query("SELECT * FROM program WHERE channelId = :channelId AND start <= :end ORDER BY CASE WHEN :ascending THEN start ELSE -start END LIMIT :limit")
    fun getProgramsByEndIdWithLimit(end: Long, channelId: String, limit: Int, ascending: Boolean): List<RProgram>

    @Query("SELECT * FROM program WHERE channelId = :channelId AND `end` > :start ORDER BY CASE WHEN :ascending THEN start ELSE -start END LIMIT :limit")
    fun getProgramsByStartIdWithLimit(start: Long, channelId: String, limit: Int, ascending: Boolean): List<RProgram>

    /**
     * Returns the earliest event that starts at or after end, so one starting exactly at end
     * counts; null when there is none.
     */
    @Query("SELECT * FROM program WHERE channelId = :channelId AND start >= :end ORDER BY start LIMIT 1")
    fun getNextProgramByEndAndId(end: Long, channelId: String): RProgram?

    @Query("DELETE FROM program")
    fun deleteAll()
}
