/*
 * Fetches a live channel event, VOD extra info and the current programs of a channel, and
 * publishes them as one-shot Event wrappers. getProgram and getVodInfo post LOADING to the shared
 * mutableState, then launch the use case in viewModelScope. Their success callbacks post to
 * LiveData, and their failure callbacks post ERROR. getCurrentProgram instead returns a cold flow
 * that relays each program list from its use case.
 */
package com.galnevex.core.viewmodels

import android.util.Log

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
import com.galnevex.core.usecases.GetChannelEventUseCase
import com.galnevex.core.usecases.GetCurrentProgramsUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ProgramChannelHomeGridViewModel(
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
    private val getChannelEventUseCase: GetChannelEventUseCase,
    private val getCurrentProgramsUseCase: GetCurrentProgramsUseCase
) : ViewModalBase() {

    /**
     * Both times are read once at construction, so every filter built later uses the instant the
     * view model was created, not the time of the call.
     */
    private val startTime = currentTimeMillis()
    private val endTime = currentTimeMillis()

    private val mutableCurrentPrograms = MutableLiveData<Event<List<Program>>>()
    internal val mutableVodInfo = MutableLiveData<Event<AssetVod>>()
    internal val mutableProgram = MutableLiveData<Event<AssetLive>>()

    val currentProgram: MutableLiveData<Event<List<Program>>> get() = mutableCurrentPrograms
    val vodInfo: MutableLiveData<Event<AssetVod>> get() = mutableVodInfo
    val program: MutableLiveData<Event<AssetLive>> get() = mutableProgram

    fun getProgram(programId: String, channelId: String) {

        mutableState.postValue(ViewState.LOADING)

        // An empty id skips the request, so LOADING is followed straight by ERROR without calling
        // the use case.
        if (programId.isNotEmpty() && channelId.isNotEmpty()) {
            viewModelScope.launch {
                getChannelEventUseCase(GetChannelEventUseCase.Params(programId, channelId),
                    { asset: AssetLive -> mutableProgram.postValue(Event(asset)) },
                    { mutableState.postValue(ViewState.ERROR) })
            }
        } else {
            mutableState.postValue(ViewState.ERROR)
        }
    }

    fun getVodInfo(eventId: String, channelId: String) {

        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            getExtraInfoUseCase(ExtraInfoEventParams(eventId, channelId),
                { asset: IAsset -> if (asset is AssetVod) mutableVodInfo.postValue(Event(asset)) else mutableState.postValue(ViewState.ERROR) },
                { mutableState.postValue(ViewState.ERROR) })
        }
    }

    /**
     * The use case runs again for each new collector of the returned flow.
     */
    fun getCurrentProgram(channel: AssetLive, requestGhostChannels: Boolean = false): Flow<List<Program>> = callbackFlow {
        Log.d("STEP_ISSUE", "GetChannelScheduleUseCase called by --> ProgramChannelHomeGridViewModel: getCurrentProgram")
        val filter = ProgramFilter(
                startTime = startTime,
                endTime = endTime,
                channelId = channel.idAsset,
                channel = channel)

        // Each success callback becomes one emission through trySend, which does not suspend. A
        // failure both sets the shared ERROR state and ends the flow with that error.
        getCurrentProgramsUseCase(filter, { programs: List<Program> -> trySend(programs) },
                { error: Throwable ->
                    mutableState.postValue(ViewState.ERROR)
                    close(error)
                })

        // Keeps the callbackFlow open until the collector cancels or close is called, since
        // callbackFlow fails if its block returns without it.
        awaitClose { }
    }
}
