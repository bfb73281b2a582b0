/*
 * Serves TV program schedules for a channel by reading the local schedule store first and calling
 * the remote source only when the stored rows are missing or do not cover the asked window. On a
 * miss, the code calls fetchRemote, which suspends until the remote flow finishes and each emitted
 * list is written to the store through updateMenuElements, and then reads the store again. So the
 * order is always local read, fetch, then local re-read, and the re-read sees only what was
 * stored. Local queries get their bounds divided by 1000, while fetchRemote gets the caller's
 * values undivided. Catch-up, start-over, time-shift, next-program and upcoming-event calls go
 * straight to the remote source and store nothing.
 */
package com.galnevex.network.cloud.datasourceImpl

import android.util.Log
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.TimeZoneHelper
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.request.ProgramRequest
import com.galnevex.network.cloud.datasource.ScheduleRemoteDataSource
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.db.datasource.ChannelLocalInterface
import com.galnevex.network.db.datasource.ScheduleInterface
import com.galnevex.network.db.flowFlatMap
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The schedule store holds programs, the remote source supplies them, and the channel store is
 * used only for the pay-per-view lookup in fetchRemote and for clearAll.
 */
class ProgramTvRepositoryImpl(
    private val local: ScheduleInterface,
    private val remote: ScheduleRemoteDataSource,
    private val localChannel: ChannelLocalInterface
) : ProgramRepository {

    /**
     * The stored lookup uses the present moment as both bounds, so startDate and endDate matter
     * only for the remote fetch and the logs. If the re-read after the fetch still finds nothing,
     * an empty list is emitted.
     */
    override suspend fun getCurrentPrograms(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>> {
        val currentDate = TimeUtils.nowEpoch / 1000
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getCurrentPrograms channelId: $channelId startDate: $startDate endDate: $endDate currentDate: $currentDate}")
        val programs: List<Program> = local.findCurrentPrograms(currentDate, currentDate, channelId)
        return if (programs.isNotEmpty()) {
            Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getCurrentPrograms response when local programs exists channelId: $channelId startDate: $startDate endDate: $endDate currentDate: $currentDate programs size: ${programs.size}")
            flowOf(programs)
        } else {
            Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getCurrentPrograms response when local programs is empty channelId: $channelId startDate: $startDate endDate: $endDate currentDate: $currentDate")
            fetchRemote(startDate, endDate, channelId)
            flowOf(local.findCurrentPrograms(currentDate, currentDate, channelId))
        }
    }

    override suspend fun getProgramsByStartEndAndIdNoFlow(
        startDate: Long,
        endDate: Long,
        channelId: String,
        channelIsPayPerView: Boolean?
    ): Flow<List<Program>> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndIdNoFlow channelId: $channelId startDate: $startDate endDate: $endDate currentTimeMillis: ${currentTimeMillis()}")
        var programs: List<Program> = local.findProgramsByDateAndChannelIdNoFlow(startDate / 1000, endDate / 1000, channelId)
        // A single stored program counts as too few, so a list of size 0 or 1 triggers a fetch.
        // For example, one stored row for the window means a remote call, then a fresh read whose
        // result is emitted even if it is still short.
        return if (programs.isNullOrEmpty() || programs.size == 1) {
            Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndIdNoFlow response when list is null or empty or size is 1 channelId: $channelId startDate: $startDate endDate: $endDate programs size: ${programs.size}")
            // The caller's flag is passed on. A null flag makes fetchRemote decide pay-per-view
            // from the stored channel.
            fetchRemote(startDate, endDate, channelId, channelIsPayPerView)
            programs = local.findProgramsByDateAndChannelIdNoFlow(startDate / 1000, endDate / 1000, channelId)
            flowOf(programs)
        } else {
            Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndIdNoFlow response when programs size > 1 channelId: $channelId startDate: $startDate endDate: $endDate programs size: ${programs.size}")
            flowOf(programs)
        }
    }

    override suspend fun getProgramsByStartEndAndId(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>> {
        Log.d(
            "STEP_ISSUE",
            "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndId channelId: $channelId startDate: $startDate endDate: $endDate currentTimeMillis: ${currentTimeMillis()}"
        )
        var programs: List<Program> = local.findProgramsByDateAndChannelIdNoFlow(startDate / 1000, endDate / 1000, channelId)
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndId channelId: $channelId startDate: $startDate endDate: $endDate programs size: ${programs.size} programs.first.end: ${programs.firstOrNull()?.end} programs.last.end: ${programs.lastOrNull()?.end}")
        // A refetch happens when nothing is stored, when startDate is later than the first row's
        // end, or when endDate is later than the last row's end. For example, startDate 10000 with
        // first.end 9000 refetches. first() and last() follow the order the local query returns,
        // and the empty check short-circuits before they could throw.
        return if (programs.isNullOrEmpty() || startDate > programs.first().end || endDate > programs.last().end) {
            // Both branches fetch the caller's window and re-read the store. Only their log text
            // differs.
            if (programs.isNullOrEmpty()) {
                Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndId response when programs is null or empty channelId: $channelId startDate: $startDate endDate: $endDate")
                fetchRemote(startDate, endDate, channelId)
                programs = local.findProgramsByDateAndChannelIdNoFlow(startDate / 1000, endDate / 1000, channelId)
                flowOf(programs)
            } else {
                Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndId response when programs entried in OR statement channelId: $channelId startDate: $startDate endDate: $endDate")
                fetchRemote(startDate, endDate, channelId)
                programs = local.findProgramsByDateAndChannelIdNoFlow(startDate / 1000, endDate / 1000, channelId)
                flowOf(programs)
            }
        } else {
            Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByStartEndAndId response when programs exists channelId: $channelId programs size: ${programs.size}")
            flowOf(programs)
        }
    }

    /**
     * This result is never cached: each call reaches the remote source, and nothing is written
     * locally.
     */
    override suspend fun getNextProgramByEndAndId(
        startDate: Long,
        endDate: Long,
        channelId: String
    ): Flow<Program?> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getNextProgramByEndAndId channelId: $channelId startDate: $startDate endDate: $endDate")
        return flowOf(remote.getNextProgram(startDate, endDate, channelId))
    }

    /**
     * Today's bounds come from DateUtils in TimeZoneHelper's zone. The checks run in order and the
     * first one that applies returns. The request's retry counter is changed in place, so callers
     * that reuse the same request object are bounded by maxRetry across calls. The non-empty paths
     * return the list read before any fetch, so the fetched rows show up only on a later call.
     */
    override suspend fun getProgramsByRequest(request: ProgramRequest): Flow<List<Program>> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByRequest channelId: ${request.channelId} startDate: ${request.startDate} endDate: ${request.endDate}")
        val startDayCalendar: Long =
            DateUtils.restartDay(Calendar.getInstance(TimeZoneHelper.timeZoneHelper)).timeInMillis
        val endDayCalendar: Long =
            DateUtils.setLastDateOfDay(Calendar.getInstance(TimeZoneHelper.timeZoneHelper)).timeInMillis
        val programs: List<Program> = local.findProgramsByRequest(request)
        Log.d(
            "STEP_ISSUE",
            "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByRequest channelId: ${request.channelId} startDate: ${request.startDate} endDate: ${request.endDate} local programs findProgramsByRequest size: ${programs.size}"
        )
        if (programs.isNullOrEmpty()) {
            // A null startDate falls back to currentTimeMillis(). A startDate before today's
            // start, for example one hour before it, selects a fetch of yesterday.
            if (startDayCalendar > (request.startDate ?: currentTimeMillis())) {
                // The bounds cover yesterday, from its start to its last instant.
                val startDate: Long =
                    DateUtils.restartDay(
                        DateUtils.getCalendarFromCurrent(-1)
                    ).timeInMillis
                val endDate: Long =
                    DateUtils.setLastDateOfDay(
                        DateUtils.getCalendarFromCurrent(-1)
                    ).timeInMillis
                fetchRemote(startDate, endDate, request.channelId)
            } else if (endDayCalendar < (request.endDate ?: currentTimeMillis())) {
                val startDate: Long =
                    DateUtils.restartDay(
                        DateUtils.getCalendarFromCurrent(1)
                    ).timeInMillis
                val endDate: Long =
                    DateUtils.setLastDateOfDay(
                        DateUtils.getCalendarFromCurrent(1)
                    ).timeInMillis
                fetchRemote(startDate, endDate, request.channelId)
            }
            Log.d(
                "STEP_ISSUE",
                "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByRequest channelId: ${request.channelId} startDate: ${request.startDate} endDate: ${request.endDate} programs is null or empty -> fetchRemote (retry: ${request.retry})"
            )
            // Today is always fetched here, even after the yesterday or tomorrow fetch above, and
            // what is then stored is returned. This path neither checks nor increments retry.
            fetchRemote(startDayCalendar, endDayCalendar, request.channelId)
            return flowOf(local.findProgramsByRequest(request))
        }
        // Unlike the empty path, this step is bounded by retries. With maxRetry 2, the first two
        // calls with an early start each fetch yesterday. From the third call on, this check is
        // passed over and the later checks apply.
        if (startDayCalendar > (request.startDate ?: currentTimeMillis()) && request.retry < request.maxRetry) {
            val startDate: Long =
                DateUtils.restartDay(
                    DateUtils.getCalendarFromCurrent(-1)
                ).timeInMillis
            val endDate: Long =
                DateUtils.setLastDateOfDay(
                    DateUtils.getCalendarFromCurrent(-1)
                ).timeInMillis
            Log.d(
                "STEP_ISSUE",
                "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByRequest channelId: ${request.channelId} startDate: ${request.startDate} endDate: ${request.endDate} programs startDayCalendar control -> fetchRemote (retry: ${request.retry})"
            )
            fetchRemote(startDate, endDate, request.channelId)
            // The increment is made on the caller's request object. A new request object starts
            // counting again from its own retry value.
            request.retry = request.retry + 1
            return flowOf(programs)
        }
        // This is reached only when the yesterday check did not return. It mirrors that check for
        // a request ending after today.
        if (endDayCalendar < (request.endDate ?: currentTimeMillis()) && request.retry < request.maxRetry) {
            val startDate: Long =
                DateUtils.restartDay(
                    DateUtils.getCalendarFromCurrent(1)
                ).timeInMillis
            val endDate: Long =
                DateUtils.setLastDateOfDay(
                    DateUtils.getCalendarFromCurrent(1)
                ).timeInMillis
            Log.d(
                "STEP_ISSUE",
                "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByRequest channelId: ${request.channelId} startDate: ${request.startDate} endDate: ${request.endDate} programs endDayCalendar control -> fetchRemote (retry: ${request.retry})"
            )
            fetchRemote(startDate, endDate, request.channelId)
            request.retry = request.retry + 1
            return flowOf(programs)
        }
        // This applies when a limit is set and fewer programs than the limit are stored. Example:
        // limit 10, 4 stored, retry 1. With a startDate, day offset 1 (tomorrow) is fetched. With
        // only an endDate, offset -1 (yesterday) is fetched. At retry 0 both cases fetch today.
        if (request.limit != null && !programs.isNullOrEmpty() && programs.size < request.limit!!) {
            if (request.retry < request.maxRetry) {
                // startDate takes priority over endDate. When both are null, no fetch is made, but
                // retry is still incremented below.
                if (request.startDate != null) {
                    val startDate: Long =
                        DateUtils.restartDay(
                            DateUtils.getCalendarFromCurrent(request.retry)
                        ).timeInMillis
                    val endDate: Long =
                        DateUtils.setLastDateOfDay(
                            DateUtils.getCalendarFromCurrent(request.retry)
                        ).timeInMillis
                    Log.d(
                        "STEP_ISSUE",
                        "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByRequest channelId: ${request.channelId} startDate: ${request.startDate} endDate: ${request.endDate} final request startDate != null -> fetchRemote (retry: ${request.retry})"
                    )
                    fetchRemote(startDate, endDate, request.channelId)
                } else if (request.endDate != null) {
                    val startDate: Long =
                        DateUtils.restartDay(
                            DateUtils.getCalendarFromCurrent(request.retry * -1)
                        ).timeInMillis
                    val endDate: Long =
                        DateUtils.setLastDateOfDay(
                            DateUtils.getCalendarFromCurrent(request.retry * -1)
                        ).timeInMillis
                    Log.d(
                        "STEP_ISSUE",
                        "PROGRAMS_ISSUE ProgramTvRepositoryImpl getProgramsByRequest channelId: ${request.channelId} startDate: ${request.startDate} endDate: ${request.endDate} final request endDate != null -> fetchRemote (retry: ${request.retry})"
                    )
                    fetchRemote(startDate, endDate, request.channelId)
                }
                request.retry = request.retry + 1
                return flowOf(programs)
            }
        }
        // This is reached when the stored list covers today's bounds and meets the limit, or when
        // the retries are used up.
        return flowOf(programs)
    }

    override suspend fun getCatchupInformation(program: Program): Flow<LiveInfo> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getCatchupInformation program: ${program.id}")
        return remote.getCatchUpLiveInfo(program)
    }

    override suspend fun getStartOverInformation(assetLive: AssetLive, program: Program): Flow<LiveInfo> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getStartOverInformation program: ${program.id}")
        return remote.getStartOverInfo(assetLive, program)
    }

    /**
     * After this, fetchRemote calls without an explicit flag find no stored channel and use the
     * regular, non-pay-per-view remote call.
     */
    override suspend fun clearAll(): Flow<Unit> {
        Log.d("REQUESTS_PERFORMANCE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl clearAll -> removeAll channels")
        localChannel.removeAll()
        local.removeAll()
        return flowOf(Unit)
    }

    /**
     * The remote value is returned as is, including null.
     */
    override suspend fun getTimeShiftingService(): Long? {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getTimeShiftingService")
        return remote.getTimeShiftingAvailability()
    }

    override suspend fun getUpcomingEvents(eventId: String, isSerie: Boolean): Flow<List<Program>> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl getUpcomingEvents")
        return remote.getUpcomingEvents(eventId, isSerie)
    }

    /**
     * Unlike fetchRemote, this returns the remote flow. Storing happens only as that flow is
     * collected, and it always uses the regular remote call without a pay-per-view choice.
     */
    private suspend fun fetchRemoteNoFlow(startDate: Long, endDate: Long, channelId: String): Flow<List<Program>> {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl fetchRemoteNoFlow channelId: $channelId startDate: $startDate endDate: $endDate")
        return remote.getProgramByChannelId(startDate, endDate, channelId)
            .flowFlatMap { list: List<Program?>? ->
                list?.let { updateMenuElements(it) }
                // A null list is not stored and is emitted as an empty list. Null entries are
                // dropped from both the stored and the emitted list.
                flowOf(list?.filterNotNull().orEmpty())
            }
    }

    /**
     * The call suspends until the whole remote flow has been collected and stored, which is what
     * lets callers re-read the store right after. Errors from the remote flow are not caught here
     * and reach the caller. Only store errors are caught, in updateMenuElements.
     */
    private suspend fun fetchRemote(startDate: Long, endDate: Long, channelId: String, channelIsPayPerView: Boolean? = null) {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl fetchRemote channelId: $channelId startDate: $startDate endDate: $endDate")
        // withContext waits for its async child before returning, so the Deferred is already
        // complete when awaited. The endpoint choice, the stored-channel lookup and the calls
        // returning the remote flow run on Dispatchers.IO, while collect runs in the caller's
        // context.
        withContext(Dispatchers.IO) {
            async {
                // An explicit flag wins: true selects the extended call, false the regular one,
                // and null falls through to the stored-channel lookup.
                val result = channelIsPayPerView?.let { isPayPerView ->
                    if (isPayPerView) {
                        Log.d("STEP_ISSUE", "PPV_FLOW fetchRemote channel $channelId is PPV")
                        Log.d("STEP_ISSUE", "PPV_FLOW fetchRemote getExtendedProgramByChannelId channelId: $channelId currentTime: ${System.currentTimeMillis()} startDate: $startDate endDate: $endDate")
                        remote.getExtendedProgramByChannelId(startDate, endDate, channelId)
                    } else {
                        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE fetchRemote getProgramByChannelId channelId: $channelId currentTime: ${System.currentTimeMillis()} startDate: $startDate endDate: $endDate")
                        remote.getProgramByChannelId(startDate, endDate, channelId)
                    }
                } ?: run {
                    // Without an explicit flag, the stored channel decides whether it is pay per view
                    val isPpv = localChannel.getChannels().firstOrNull { it.idAsset == channelId }?.isPayPerView ?: false
                    // The channel is matched by idAsset. An unknown channel, or one with a null
                    // flag, counts as not pay-per-view.
                    if (isPpv) {
                        Log.d("STEP_ISSUE", "PPV_FLOW fetchRemote channel $channelId is PPV")
                        Log.d("STEP_ISSUE", "PPV_FLOW fetchRemote getExtendedProgramByChannelId channelId: $channelId currentTime: ${System.currentTimeMillis()} startDate: $startDate endDate: $endDate")
                        remote.getExtendedProgramByChannelId(startDate, endDate, channelId)
                    } else {
                        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE fetchRemote getProgramByChannelId channelId: $channelId currentTime: ${System.currentTimeMillis()} startDate: $startDate endDate: $endDate")
                        remote.getProgramByChannelId(startDate, endDate, channelId)
                    }
                }
                result
            }
        }.await().collect { elements ->
            elements?.let { list: List<Program?> ->
                updateMenuElements(list)
            }
        }
    }

    /**
     * Null entries are dropped before storing. A store failure is printed and swallowed, so the
     * caller's re-read returns whatever the store already held. The logged channelId is null when
     * the list is empty or its first entry is null.
     */
    private fun updateMenuElements(elements: List<Program?>) {
        Log.d("STEP_ISSUE", "PROGRAMS_ISSUE ProgramTvRepositoryImpl updateMenuElements for channelId: ${elements.firstOrNull()?.channelId} programs size ${elements.size}")
        try {
            local.updateChannels(elements.filterNotNull())
        } catch (e: Exception) {
            System.out.print(e?.message)
        }
    }

}
