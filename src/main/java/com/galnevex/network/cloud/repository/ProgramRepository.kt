package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.request.ProgramRequest
import kotlinx.coroutines.flow.Flow

interface ProgramRepository {
    suspend fun getCurrentPrograms(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>>

    suspend fun getProgramsByStartEndAndId(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>>

    suspend fun getProgramsByStartEndAndIdNoFlow(startDate: Long, endDate: Long, channelId: String, channelIsPayPerView: Boolean?): Flow<List<Program>>

    suspend fun getNextProgramByEndAndId(startDate: Long, endDate: Long, channelId: String): Flow<Program?>

    suspend fun getProgramsByRequest(request: ProgramRequest): Flow<List<Program>>

    suspend fun getCatchupInformation(program: Program): Flow<LiveInfo>

    suspend fun getStartOverInformation(assetLive: AssetLive, program: Program): Flow<LiveInfo>

    suspend fun clearAll(): Flow<Unit>

    suspend fun getTimeShiftingService(): Long?

    suspend fun getUpcomingEvents(eventId: String, isSerie: Boolean): Flow<List<Program>>
}
