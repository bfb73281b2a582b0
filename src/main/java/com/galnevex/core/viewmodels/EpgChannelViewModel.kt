/*
 * Turns EPG events for one channel and one day into a schedule with no gaps. getEventsFlow wraps
 * the callback-based GetEpgEventsUseCase in a single-shot Flow. formatChannelSchedule keeps the
 * target day's programs, and fillEmptyHours pads every uncovered stretch with placeholder programs
 * titled with the given text, so the result runs from the start of the day to its end. A day with
 * no programs yields one placeholder spanning the whole day.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.core.usecases.GetEpgEventsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class EpgChannelViewModel(
    private val getEpgEventsUseCase: GetEpgEventsUseCase
) : ViewModalBase() {

    private var scope: CoroutineScope? = null
    private val mutablePrograms = MutableLiveData<List<Program>>()

    val channels: MutableLiveData<List<Program>>
        get() = mutablePrograms

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun getEventsFlow(
        startDate: Long,
        endDate: Long,
        channelId: String,
        dayDifference: Int,
        defaultTitle: String,
        channel: AssetLive?
    ): Flow<List<Program>> = callbackFlow {

        // startDate and endDate only bound the request; the day shown is chosen separately by
        // dayDifference in formatChannelSchedule.
        val filter = ProgramFilter(
            dateFrom = startDate,
            dateTo = endDate,
            channelId = channelId,
            channel = channel
        )

        // The flow emits at most once. Success sends the formatted list and then closes; an error
        // closes without emitting, so collectors just see the flow complete.
        getEpgEventsUseCase.invoke(
            params = filter,
            onSuccess = {
                trySend(formatChannelSchedule(dayDifference, it, defaultTitle))
                close()
            },
            onError = {
                close()
            }
        )

        // Suspends the producer until one of the callbacks calls close(). callbackFlow requires
        // this call, and without it the builder fails when the block returns.
        awaitClose()
    }

    /**
     * Obteniene el listado de eventos para el canal seleccionado
     * @param [dayDifference] indicará el día del que queremos obtener la guía
     */
    private fun formatChannelSchedule(
        dayDifference: Int,
        programs: List<Program>,
        notProgramAvailable: String
    ): List<Program> {

        // Keeps programs that start at or after the start of the day dayDifference days from
        // today, and drops zero-length ones. Start has no upper bound here, so later programs in
        // the response are kept.
        val channelSchedule = programs.filter {
            it.start >= DateUtils.restartDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis
                    && it.start != it.end
        }.toMutableList()

        return if (channelSchedule.isNotEmpty()) {
            fillEmptyHours(
                channels = channelSchedule,
                restartTime = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis,
                lastTime = DateUtils.setLastDateOfDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis,
                noEventsMsg = notProgramAvailable
            )
        } else {
            // Nothing is left for that day, so a single placeholder runs from its start to its
            // end, titled with notProgramAvailable.
            channelSchedule.add(
                Program(
                    "",
                    notProgramAvailable,
                    "",
                    DateUtils.restartDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis,
                    DateUtils.setLastDateOfDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis,
                    "",
                    ImageResources(),
                    0,
                    false,
                    emptyList(),
                    emptyList()
                )
            )
            channelSchedule
        }
    }

    /**
     * Agrega eventos sin información si no cubren el rango del día por completo
     */
    private fun fillEmptyHours(
        channels: List<Program>,
        restartTime: Long,
        lastTime: Long,
        noEventsMsg: String
    ): MutableList<Program> {
        val auxiliaryProgramList: MutableList<Program> = mutableListOf()

        // Example with restartTime 0, lastTime 100 and programs 10–30 and 40–60: the loop gives
        // 10–30, gap 30–40, 40–60. The head check then inserts 0–10 and the tail check appends
        // 60–100, so five entries cover 0 to 100.
        channels.forEachIndexed { index, _ ->
            auxiliaryProgramList.add(channels[index])
            // The last index has no successor, so only gaps between neighbours are filled here.
            if (index < channels.size - 1 && channels[index].end != channels[index + 1].start) {
                auxiliaryProgramList.add(
                    Program(
                        "",
                        noEventsMsg,
                        "",
                        channels[index].end,
                        channels[index + 1].start,
                        "",
                        ImageResources(),
                        0,
                        false,
                        emptyList(),
                        emptyList()
                    )
                )
            }
        }

        auxiliaryProgramList.firstOrNull()?.let {
            // Entries with an empty id count as placeholders. Since the filter keeps only starts
            // at or after restartTime, only a strict gap before the first program is filled.
            if (it.start > restartTime && it.id.isNotEmpty()) {
                auxiliaryProgramList.add(
                    0, Program(
                        "",
                        noEventsMsg,
                        "",
                        restartTime,
                        it.start,
                        "",
                        ImageResources(),
                        0,
                        false,
                        emptyList(),
                        emptyList()
                    )
                )
            }
        }

        auxiliaryProgramList.lastOrNull()?.let {
            if (it.end < lastTime) {
                // A trailing placeholder is stretched instead of being followed by another one.
                // This writes end on that Program object itself, which is also an element of the
                // input list.
                if (it.id.isEmpty()) {
                    it.end = lastTime
                } else {
                    auxiliaryProgramList.add(
                        Program(
                            "",
                            noEventsMsg,
                            "",
                            it.end,
                            lastTime,
                            "",
                            ImageResources(),
                            0,
                            false,
                            emptyList(),
                            emptyList()
                        )
                    )
                }
            }
        }

        return auxiliaryProgramList
    }

}
