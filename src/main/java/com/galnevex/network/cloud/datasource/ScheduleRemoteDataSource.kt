/*
 * Declares EPG calls for a channel's programs in a time window, catch-up and start-over playback
 * info, time-shift availability, the next program and upcoming events.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import kotlinx.coroutines.flow.Flow

interface ScheduleRemoteDataSource {
    suspend fun getProgramByChannelId(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>>

    /** The channel's events between the two times. */
    suspend fun getPrograms(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>> =
        getProgramByChannelId(startDate, endDate, channelId)

    suspend fun getExtendedProgramByChannelId(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>>

    suspend fun getCatchUpLiveInfo(program: Program): Flow<LiveInfo>

    suspend fun getStartOverInfo(assetLive: AssetLive, program: Program): Flow<LiveInfo>

    suspend fun getTimeShiftingAvailability(): Long

    /**
     * A null result lets implementations report that no program matched the window.
     */
    suspend fun getNextProgram(startDate: Long, endDate: Long, channelId: String): Program?

    suspend fun getUpcomingEvents(eventId: String, isSerie: Boolean): Flow<List<Program>>
}
