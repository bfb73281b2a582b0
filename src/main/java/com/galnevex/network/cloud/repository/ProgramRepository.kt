package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.request.ProgramRequest
import com.galnevex.common.domain.channel.ProgramFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

interface ProgramRepository {
    suspend fun getCurrentPrograms(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>>

    suspend fun getProgramsByStartEndAndId(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>>

    suspend fun getProgramsByStartEndAndIdNoFlow(startDate: Long, endDate: Long, channelId: String, channelIsPayPerView: Boolean?): Flow<List<Program>>

    suspend fun getNextProgramByEndAndId(startDate: Long, endDate: Long, channelId: String): Flow<Program?>

    suspend fun getProgramsByRequest(request: ProgramRequest): Flow<List<Program>>

    /** The events on air at the request's times. */
    suspend fun getNowSchedule(request: ProgramRequest): Flow<List<Program>> = getProgramsByRequest(request)

    /** The events that follow, as the request bounds them. */
    suspend fun getNextSchedule(request: ProgramRequest): Flow<List<Program>> = getProgramsByRequest(request)

    /** A page of the channel's events from now on: count events after the first startIndex. */
    fun getProgramsOfChannel(channelId: String, filters: String?, startIndex: Int, count: Int): Flow<List<Program>> = flow {
        val now = System.currentTimeMillis()
        emitAll(getProgramsByStartEndAndId(now, now + SCHEDULE_DAYS * 24 * 60 * 60 * 1000L, channelId))
    }.map { programs -> programs.drop(startIndex).take(count) }

    /** The event that follows the filter's times on its channel. */
    suspend fun getPrograms(filter: ProgramFilter): Flow<Program?> =
        getNextProgramByEndAndId(filter.startDate, filter.endDate, filter.channelId)

    suspend fun getCatchupInformation(program: Program): Flow<LiveInfo>

    suspend fun getStartOverInformation(assetLive: AssetLive, program: Program): Flow<LiveInfo>

    suspend fun clearAll(): Flow<Unit>

    suspend fun getTimeShiftingService(): Long?

    suspend fun getUpcomingEvents(eventId: String, isSerie: Boolean): Flow<List<Program>>
}

/** How many days ahead a channel's schedule reaches. */
const val SCHEDULE_DAYS = 7
