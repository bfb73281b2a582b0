/*
 * Fetches a channel's program schedule and an event's VOD asset, and publishes the results through
 * LiveData streams plus the inherited view state. getProgram is the main request: it cancels any
 * earlier request, waits briefly, then queries the schedule use case. doReloadProgram reruns the
 * same query once a minute later on a Handler, but only after getProgram has stored a channel ID.
 * Reload results go to a separate LiveData. getProgramFlow instead wraps the current-programs use
 * case in a cold Flow.
 */
package com.galnevex.core.viewmodels

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetCurrentProgramsUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Loads the programs of a channel (optionally including ghost channels)
 * and the VOD info of an event for the program view holders.
 */
class ProgramHolderViewModel constructor(
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
    private val getChannelScheduleUseCase: GetChannelScheduleUseCase,
    private val getCurrentProgramsUseCase: GetCurrentProgramsUseCase
) : ViewModalBase() {

    /**
     * Job for the scheduled reload request; it is replaced each time the reload runnable fires.
     */
    private lateinit var job: Job
    /**
     * Job for getProgram; it is kept so that a newer call, or cancelProgramJob, can cancel a
     * request still in progress.
     */
    private lateinit var programJob: Job
    /**
     * Ghost-channel flag saved by doReloadProgram for the runnable to read when it fires a minute
     * later.
     */
    private var requestGhostChannelsOnRunnable = false

    init {
        Timber.d("ProgramHolderViewModel_init")
    }

    /**
     * Both bounds are read once, when the view model is created, so every filter built here uses
     * that same fixed window however much later it runs.
     */
    private val startTime = currentTimeMillis()
    private val endTime = currentTimeMillis()

    private val mutablePrograms = MutableLiveData<Event<List<Program>>>()
    private val mutableVodInfo = MutableLiveData<Event<AssetVod>>()
    private val mutableReloadPrograms = MutableLiveData<Event<List<Program>>>()

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view model,
     * and the reload runnable runs on that thread.
     */
    private val getProgramsHandler = Handler()
    private val getProgramsRunnable = Runnable { doGetProgramsForReloadViewHolder() }

    private var channelId: String = ""
    private var eventId: String = ""

    override fun onCleared() {
        Timber.d("ProgramHolderViewModel_onCleared")
        stopReloadProgram()
        cancelProgramJob()
        super.onCleared()
    }

    val programs: MutableLiveData<Event<List<Program>>> get() {
        return mutablePrograms
    }

    fun getVodInfo(): MutableLiveData<Event<AssetVod>> {
        return mutableVodInfo
    }

    fun getReloadPrograms(): LiveData<Event<List<Program>>> {
        return mutableReloadPrograms
    }

    /**
     * Get program
     *
     * @param channelId The channel ID to get info for
     * @param requestGhostChannels Should ghost channels be included in the request
     */
    fun getProgram(channelId: String, requestGhostChannels: Boolean = false) {
        this.channelId = channelId
        mutableState.postValue(ViewState.LOADING)
        if (::programJob.isInitialized) {
            programJob.cancel()
        }
        // The job runs in its own IO scope rather than viewModelScope, so clearing the view model
        // does not stop it. The 300 ms delay acts as a debounce: if a second call arrives within
        // 300 ms, it cancels the first call before that call reaches the use case.
        programJob = CoroutineScope(Dispatchers.IO).launch {
            delay(300)
            val filter = ProgramFilter(startTime, endTime, channelId)
            if (requestGhostChannels) {
                filter.addGhostFilter()
            }
            getChannelScheduleUseCase.invoke(filter, onSuccess(), onError())
        }
    }

    /**
     * Get vod info
     *
     * @param eventId The event ID to get info for
     * @param channelId The channel ID
     */
    fun getVodInfo(eventId: String, channelId: String) {
        this.eventId = eventId
        mutableState.postValue(ViewState.LOADING)
        // Unlike getProgram, this request is tied to viewModelScope and is neither debounced nor
        // cancelled by newer calls.
        viewModelScope.launch {
            val params = ExtraInfoEventParams(eventId, channelId)
            getExtraInfoUseCase.invoke(params, onGetVodInfoSuccess(), onGetVodInfoError())
        }
    }

    /**
     * Schedules a reload of the current channel's programs in one minute,
     * replacing any reload already scheduled.
     */
    fun doReloadProgram(requestGhostChannels: Boolean = false) {
        // channelId stays empty until getProgram has run at least once, so no reload is scheduled
        // before then.
        if (channelId.isNotEmpty()) {
            requestGhostChannelsOnRunnable = requestGhostChannels
            getProgramsHandler.removeCallbacks(getProgramsRunnable)
            // This schedules a single run; the runnable does not repost itself, so the caller must
            // call again to get another reload.
            getProgramsHandler.postDelayed(getProgramsRunnable, TimeUnit.MINUTES.toMillis(1))
        } else {
            Timber.d("ReloadLiveObserver doReloadProgram channelId is empty")
        }
    }

    fun cancelProgramJob() {
        if (::programJob.isInitialized) {
            programJob.cancel()
        }
    }

    fun stopReloadProgram() {
        getProgramsHandler.removeCallbacks(getProgramsRunnable)
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    /**
     * Runs on the Handler's thread after the one-minute delay and starts a new IO request,
     * cancelling any reload request still running.
     */
    private fun doGetProgramsForReloadViewHolder() {
        if (::job.isInitialized) {
            job.cancel()
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            val filter = ProgramFilter(startTime, endTime, channelId)
            if (requestGhostChannelsOnRunnable) {
                filter.addGhostFilter()
            }
            getChannelScheduleUseCase.invoke(filter, onSuccessReloadPrograms(), onErrorReloadPrograms())
        }
    }

    /**
     * Each success callback is passed to the collector with trySend. An error closes the flow with
     * that throwable. awaitClose keeps the flow open until the collector cancels it.
     */
    fun getProgramFlow(channel: AssetLive): Flow<List<Program>> = callbackFlow {
        val filter = ProgramFilter(startTime, endTime, channel.idAsset, channel = channel)
        getCurrentProgramsUseCase.invoke(
            filter,
            { programs: List<Program> -> trySend(programs) },
            { error: Throwable -> close(error) }
        )
        awaitClose()
    }

    /**
     * An empty schedule sets the ERROR state but still emits the empty list, so observers get a
     * value in both branches.
     */
    private fun onSuccess() = { programs: List<Program> ->
        if (programs.isEmpty()) {
            mutableState.postValue(ViewState.ERROR)
            mutablePrograms.postValue(Event(programs))
        } else {
            mutableState.postValue(ViewState.SUCCESS)
            mutablePrograms.postValue(Event(programs))
        }
    }

    private fun onError() = { _: Throwable ->
        mutableState.postValue(ViewState.ERROR)
        mutablePrograms.postValue(Event(emptyList()))
    }

    /**
     * A result that is not an AssetVod only sets ERROR and emits nothing on the VOD stream.
     */
    private fun onGetVodInfoSuccess() = { asset: IAsset ->
        if (asset is AssetVod) {
            mutableState.postValue(ViewState.SUCCESS)
            mutableVodInfo.postValue(Event(asset))
        } else {
            mutableState.postValue(ViewState.ERROR)
        }
    }

    private fun onGetVodInfoError() = { _: Throwable ->
        mutableState.postValue(ViewState.ERROR)
    }

    /**
     * Reload successes update only the reload stream and leave the view state unchanged.
     */
    private fun onSuccessReloadPrograms() = { programs: List<Program> ->
        mutableReloadPrograms.postValue(Event(programs))
    }

    /**
     * Reload failures are reported on the main program stream and the view state, not on the
     * reload stream.
     */
    private fun onErrorReloadPrograms() = { _: Throwable ->
        mutableState.postValue(ViewState.ERROR)
        mutablePrograms.postValue(Event(emptyList()))
    }

}
