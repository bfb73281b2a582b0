/*
 * Supplies a day-by-day programme guide for one channel to the Paging library, with each Int page
 * key standing for one day. Key INITIAL_DAY is the day the initial load fetches, and any other key
 * k is fetched at calendar offset k - 7. Each load launches a coroutine on the given scope and
 * asks the use case for that day's events. It clamps each event to the day's bounds, puts a dated
 * header row in front and hands the list to the Paging callback. After a non-empty page is
 * delivered, the event airing now is pushed to the view model, and getNextPage and getLastPage
 * stop paging outside the range set by MAX_DAYS and MIN_DAYS.
 */
package com.galnevex.core.datasource.epg

import androidx.paging.PageKeyedDataSource
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.channel.ProgramPagination
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.core.usecases.GetEpgEventsNoFlowUseCase
import com.galnevex.core.utils.isFutureFromNow
import com.galnevex.core.utils.isPastFromNow
import com.galnevex.core.viewmodels.tv.epg.EpgProgramsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Rows are ProgramPagination values: either a day header with a null program and a date, or a
 * wrapped Program.
 */
class EpgProgramsPagingSource(
    private val channelId: String,
    val channelNumber: String,
    private val getEpgEventsUseCase: GetEpgEventsNoFlowUseCase,
    val viewModel: EpgProgramsViewModel,
    private val coroutineScope: CoroutineScope,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val channel: AssetLive
) :
    PageKeyedDataSource<Int, ProgramPagination>() {
    companion object {
        /**
         * Key of the day the initial load fetches; subtracting 7 from any key gives the offset
         * passed to getCalendarFromCurrent, so key 7 is offset 0.
         */
        private const val INITIAL_DAY = 7
    }

    /**
     * Highest key for which getNextPage still returns a successor, read once at construction. With
     * epgDaysForwardBackward() returning 3, MAX_DAYS is 9.
     */
    private val MAX_DAYS = INITIAL_DAY + (clientConfigurationProvider.epgDaysForwardBackward() - 1)

    /**
     * Lowest key for which getLastPage still returns a predecessor. With backward enabled and 3
     * days it is 5; with backward disabled it equals INITIAL_DAY, so the first before-key, 6,
     * already falls outside.
     */
    private val MIN_DAYS =
        INITIAL_DAY - (if (clientConfigurationProvider.enableBackward()) clientConfigurationProvider.epgDaysForwardBackward() - 1 else 0)


    /**
     * INITIAL LOAD
     * Load the current day and the next
     */
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ProgramPagination>
    ) {
        // Start of offset 0 and start of offset 1; these bound the request and are reused to clamp
        // each event.
        val startFlowDate = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(0)).timeInMillis
        val endFlowDate = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(1)).timeInMillis

        // loadInitial returns before the callback fires; results arrive later from this coroutine.
        coroutineScope.launch {
            // The first lambda receives the event list; the second runs instead on the path its
            // own comment marks as a server error.
            getEpgEventsUseCase(
                ProgramFilter(startFlowDate, endFlowDate, channelId, channel = channel),
                { programs ->
                    /**
                     * No Error of server
                     */
                    if (programs.isNotEmpty()) {
                        //We have program list
                        val initialList = programs.map { program ->
                            program.channelNumber = channelNumber
                            // Clamps the start to the day edge, mutating the Program itself: an
                            // event from 23:00 on the previous day to 01:00 is listed from 00:00.
                            if (program.start < startFlowDate) {
                                program.start = startFlowDate
                            }
                            // Same clamp at the far edge: an event running past the next midnight
                            // is listed as ending at endFlowDate.
                            if (program.end > endFlowDate) {
                                program.end = endFlowDate
                            }
                            ProgramPagination(program = program)
                        }.toMutableList()
                        //add first empty item
                        val item = ProgramPagination(program = null, date = startFlowDate)
                        // The header goes first with the day's start as its date, so every
                        // non-empty page opens with a header row; the result then offers keys 6
                        // and 8, one day either side of INITIAL_DAY.
                        initialList.add(0, item)
                        //Send result
                        callback.onResult(
                            initialList,
                            INITIAL_DAY - 1,
                            INITIAL_DAY + 1
                        )

                        // An event flagged isCurrentEvent wins; the header has a null program, so
                        // it can never match.
                        val currentProgram =
                            initialList.firstOrNull { it.program?.isCurrentEvent == true }?.program
                        if (currentProgram != null) {
                            viewModel.setCurrentProgram(currentProgram)
                        } else {
                            // Fallback: the first event whose start is past and end is future by
                            // the clock, compared on the clamped times.
                            initialList
                                .firstOrNull {
                                    it.program?.start.isPastFromNow() && it.program?.end.isFutureFromNow()
                                }
                                ?.program?.let {
                                    viewModel.setCurrentProgram(it)
                                }
                        }
                    } else {
                        // server returned no programs: show a placeholder item for the whole day
                        val endOfDay =
                            DateUtils.setLastDateOfDay(DateUtils.getCalendarFromCurrent(0)).timeInMillis
                        // No events: the page is a header plus one placeholder Program with empty
                        // strings, zero and false, running from the start of the day to the end of
                        // day given by setLastDateOfDay.
                        val firstItem = ProgramPagination(program = null, date = startFlowDate)
                        val infoItem = ProgramPagination(
                            program = Program(
                                "", "", "", startFlowDate, endOfDay, "", ImageResources(), 0, false,
                                emptyList(), emptyList()
                            )
                        )
                        val listWithNoProgram =
                            mutableListOf(firstItem, infoItem)
                        // Same neighbour keys as a full page, so the days around an empty first
                        // day still load.
                        callback.onResult(
                            listWithNoProgram, INITIAL_DAY - 1, INITIAL_DAY + 1
                        )
                    }
                },
                {
                    // TODO Manejar error
                    // server return error
                    val endOfDay =
                        DateUtils.setLastDateOfDay(DateUtils.getCalendarFromCurrent(0)).timeInMillis
                    // The error path builds the same header-plus-placeholder page as the empty
                    // case.
                    val firstListItem = ProgramPagination(program = null, date = startFlowDate)
                    val listWithNoProgram = mutableListOf(
                        firstListItem, ProgramPagination(
                            program = Program(
                                "", "", "", startFlowDate, endOfDay, "", ImageResources(), 0, false,
                                emptyList(), emptyList()
                            )
                        )
                    )

                    // Null keys on both sides mean that after an error no neighbouring day is ever
                    // requested, unlike the empty-response case.
                    callback.onResult(listWithNoProgram, null, null)
                }
            )
        }
    }

    /**
     * LOAD BEFORE
     * Load the day of the requested page
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ProgramPagination>
    ) {
        // With backward disabled no day is fetched; the previous key comes from getLastPage, which
        // returns null for key 6 because MIN_DAYS then equals INITIAL_DAY, so backward paging
        // stops at once.
        if (!clientConfigurationProvider.enableBackward()) {
            // Left if the program only advance
            callback.onResult(
                emptyList(),
                getLastPage(params.key)
            )
        } else {
            // Key k covers offset k - 7 up to the next day's start; the first before-key, 6, is
            // offset -1.
            val startFlowDate = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(params.key - 7))
            val endFlowDate = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(params.key - 7 + 1))

            coroutineScope.launch {
                // An empty response or an error yields an empty page that still carries
                // getLastPage's key, so paging moves past a day without data.
                getEpgEventsUseCase(
                    ProgramFilter(startFlowDate.timeInMillis, endFlowDate.timeInMillis, channelId),
                    { programs ->
                        /**
                         * No Error of server
                         */
                        if (programs.isNotEmpty()) {
                            //We have program list
                            val initialList = programs.map { program ->
                                if (program.start < startFlowDate.timeInMillis) {
                                    // Clamps the start to the requested day, as in the initial
                                    // load.
                                    program.start = startFlowDate.timeInMillis
                                }
                                if (program.end > endFlowDate.timeInMillis) {
                                    // Clamps the end to the start of the following day.
                                    program.end = endFlowDate.timeInMillis
                                }
                                ProgramPagination(program = program)
                            }.toMutableList()
                            //add first empty item
                            val item = ProgramPagination(program = null, date = startFlowDate.timeInMillis)
                            // Every non-empty backward page also opens with its own dated header.
                            initialList.add(0, item)
                            //Send result
                            callback.onResult(initialList, getLastPage(params.key))


                            // Each page holding a matching event calls setCurrentProgram again, so
                            // backward pages can also set the current program.
                            val currentProgram =
                                initialList.firstOrNull { it.program?.isCurrentEvent == true }?.program
                            if (currentProgram != null) {
                                viewModel.setCurrentProgram(currentProgram)
                            } else {
                                initialList
                                    .firstOrNull {
                                        it.program?.start.isPastFromNow() && it.program?.end.isFutureFromNow()
                                    }
                                    ?.program?.let {
                                        viewModel.setCurrentProgram(it)
                                    }
                            }
                        } else {
                            // server returned no programs
                            callback.onResult(emptyList(), getLastPage(params.key))
                        }
                    },
                    {
                        // server return error
                        callback.onResult(emptyList(), getLastPage(params.key))
                    }
                )
            }
        }
    }

    /**
     * LOAD AFTER
     * Load the day of the requested page
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ProgramPagination>
    ) {
        // Same key-to-day mapping as loadBefore; the initial next-key 8 fetches offset +1.
        val startFlowDate = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(params.key - 7))
        val endFlowDate = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(params.key - 7 + 1))

        coroutineScope.launch {
            // An empty response or an error yields an empty page that still carries getNextPage's
            // key, so later days keep loading after a gap.
            getEpgEventsUseCase(
                ProgramFilter(startFlowDate.timeInMillis, endFlowDate.timeInMillis, channelId),
                { programs ->
                    /**
                     * No Error of server
                     */
                    if (programs.isNotEmpty()) {
                        //We have program list
                        val initialList = programs.map { program ->
                            if (program.start < startFlowDate.timeInMillis) {
                                // Clamps the start to the requested day.
                                program.start = startFlowDate.timeInMillis
                            }
                            if (program.end > endFlowDate.timeInMillis) {
                                // Clamps the end to the start of the following day.
                                program.end = endFlowDate.timeInMillis
                            }
                            ProgramPagination(program = program)
                        }.toMutableList()

                        //add first empty item
                        val item = ProgramPagination(program = null, date = startFlowDate.timeInMillis)
                        // The header with the day's start goes in front of the day's events.
                        initialList.add(0, item)
                        //Send result
                        callback.onResult(initialList, getNextPage(params.key))

                        // Same current-event search as the other loads, run after the page has
                        // been handed to the callback.
                        val currentProgram =
                            initialList.firstOrNull { it.program?.isCurrentEvent == true }?.program
                        if (currentProgram != null) {
                            viewModel.setCurrentProgram(currentProgram)
                        } else {
                            initialList
                                .firstOrNull {
                                    it.program?.start.isPastFromNow() && it.program?.end.isFutureFromNow()
                                }
                                ?.program?.let {
                                    viewModel.setCurrentProgram(it)
                                }
                        }
                    } else {
                        // server returned no programs
                        callback.onResult(emptyList(), getNextPage(params.key))
                    }
                },
                {
                    // server return error
                    callback.onResult(emptyList(), getNextPage(params.key))
                }
            )
        }
    }

    /**
     * Returns null outside the configured range of days
     */
    private fun getNextPage(page: Int): Int? = if ((page <= MAX_DAYS) && (page >= MIN_DAYS)) {
        // The range check applies to the key just loaded, not the one returned: with MAX_DAYS 9,
        // key 9 yields 10, and key 10 is still fetched before it yields null.
        page + 1
    } else {
        // A null key tells the Paging library there is no further page in that direction.
        null
    }

    /**
     * Returns null outside the configured range of days
     */
    private fun getLastPage(page: Int): Int? = if ((page <= MAX_DAYS) && (page >= MIN_DAYS)) {
        // Mirror of getNextPage: with MIN_DAYS 5, key 5 yields 4, day 4 is fetched, and key 4 then
        // yields null.
        page - 1
    } else {
        // Outside the range, backward paging ends here.
        null
    }
}
