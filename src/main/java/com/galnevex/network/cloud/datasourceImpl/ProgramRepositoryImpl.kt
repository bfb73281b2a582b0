/*
 * Serves program schedules from a local cache, refilling it from the remote source. Read methods
 * query local first. When the cache looks thin, getDataFromRemote fetches from remote and
 * updateMenuElements writes the result into local, rather than returning it to the caller. Local
 * queries take epoch seconds, while remote calls get the caller's milliseconds unchanged.
 * Catch-up, start-over and upcoming-event lookups go straight to remote, and clearAll empties the
 * cache.
 */
package com.galnevex.network.cloud.datasourceImpl

import android.util.Log
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.TimeZoneHelper
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.request.ProgramRequest
import com.galnevex.network.cloud.datasource.ScheduleRemoteDataSource
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.db.datasource.ScheduleInterface
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class ProgramRepositoryImpl(private val local: ScheduleInterface, private val remote: ScheduleRemoteDataSource) : ProgramRepository {

    /**
     * The cache is refreshed before it is read, so the result includes the fetch. The query uses
     * the current second as both bounds, so it returns programs airing now whatever startDate and
     * endDate say.
     */
    override suspend fun getCurrentPrograms(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>> {
        getDataFromRemote(startDate, endDate, channelId)

        val currentTimeInMillis  =  TimeUtils.nowEpoch / 1000

        return flowOf(
            local.findCurrentPrograms(currentTimeInMillis,currentTimeInMillis, channelId)
        )
    }

    override suspend fun getProgramsByStartEndAndId(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>> {
        // Dividing by 1000 turns millisecond bounds into seconds for the local query, e.g.
        // 1700000000000 becomes 1700000000.
        var programs = local.findProgramsByDateAndChannelId(startDate/1000, endDate/1000, channelId)

        // Too few cached programs: refresh the local cache from remote and read it again
        if (programs.isNullOrEmpty() || programs.size < 3) {
            getDataFromRemote(startDate, endDate, channelId)
            programs = local.findProgramsByDateAndChannelId(startDate/1000, endDate/1000, channelId)
        }

        return flowOf(programs)
    }

    override suspend fun getProgramsByStartEndAndIdNoFlow(
        startDate: Long,
        endDate: Long,
        channelId: String,
        channelIsPayPerView: Boolean?
    ): Flow<List<Program>> {
        // channelIsPayPerView is not consulted, so this behaves exactly like
        // getProgramsByStartEndAndId.
        return getProgramsByStartEndAndId(startDate=startDate, endDate=endDate, channelId=channelId)
    }

    override suspend fun getNextProgramByEndAndId(startDate: Long, endDate: Long, channelId: String): Flow<Program> {
        // The returned flow completes without emitting anything.
        return flowOf()
    }

    override suspend fun getProgramsByRequest(request: ProgramRequest): Flow<List<Program>> {
        // Today's start and end in the helper's time zone bound the remote fetch, while the local
        // lookup below uses only the current moment.
        val startDate = DateUtils.restartDay(
            Calendar.getInstance(TimeZoneHelper.timeZoneHelper)
        ).timeInMillis

        val endDate = DateUtils.setLastDateOfDay(
            Calendar.getInstance(TimeZoneHelper.timeZoneHelper)
        ).timeInMillis

        var programs = local.findProgramsByDateAndChannelId(currentTimeMillis()/1000, currentTimeMillis()/1000, request.channelId)

        if (programs.isNullOrEmpty() || programs.size < 3) {
            getDataFromRemote(startDate, endDate, request.channelId)
            programs = local.findProgramsByDateAndChannelId(currentTimeMillis()/1000, currentTimeMillis()/1000, request.channelId)
        }

        return flowOf(programs)
    }

    override suspend fun getCatchupInformation(program: Program) = remote.getCatchUpLiveInfo(program)

    override suspend fun getStartOverInformation(
        assetLive: AssetLive,
        program: Program
    ): Flow<LiveInfo> =
        remote.getStartOverInfo(
            assetLive = assetLive,
            program = program
        )

    override suspend fun clearAll(): Flow<Unit> {
        local.removeAll()
        return flowOf(Unit)
    }

    override suspend fun getTimeShiftingService(): Long? = null

    override suspend fun getUpcomingEvents(eventId: String, isSerie: Boolean): Flow<List<Program>> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getUpcomingEvents")

        return remote.getUpcomingEvents(
            eventId = eventId,
            isSerie = isSerie
        )
    }

    private suspend fun getDataFromRemote(startDate: Long, endDate: Long, channelId: String) {

        // withContext returns only after its async child finishes, so the remote call completes on
        // IO first. Collecting then writes each emitted list into local before the caller resumes.
        val deferred = withContext(Dispatchers.IO) {
            async {
                remote.getPrograms(startDate, endDate, channelId)
            }
        }

        deferred.await().collect {
            updateMenuElements(it)
        }
    }

    private fun updateMenuElements(programs: List<Program>) {
        // Any exception from updateChannels is caught and dropped, so callers never see a
        // cache-write failure.
        try {
            local.updateChannels(programs)
        } catch (e: Exception) {
        }
    }
}
