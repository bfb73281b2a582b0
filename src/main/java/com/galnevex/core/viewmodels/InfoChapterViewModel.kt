/*
 * Backs the chapter info screen. It loads an asset's extended data, reads and changes the
 * recording of a program, and prepares catch-up and start-over assets. To prepare an asset, it
 * writes the received stream info into that same asset before publishing it. Every request posts
 * LOADING, then SUCCESS or ERROR, except loadProgram, which touches only recording. Recording
 * changes end by reloading or clearing recording, so it follows the last successful action.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.GetCatchUpUseCase
import com.galnevex.core.usecases.GetExtendedProgramUseCase
import com.galnevex.core.usecases.GetRecordingByIdUseCase
import com.galnevex.core.usecases.GetStartOverUseCase
import kotlinx.coroutines.launch

/**
 * The chapter info screen: the asset's fresh data, its recording, and the catch-up and start-over
 * assets ready to play.
 */
class InfoChapterViewModel(
    private val deleteRecordingEvent: DeleteRecordingEvent,
    private val getRecordingByIdUseCase: GetRecordingByIdUseCase,
    private val doProgramRecordingEventUseCase: DoProgramRecordingEventUseCase,
    private val getCatchUpUseCase: GetCatchUpUseCase,
    private val getStartOverUseCase: GetStartOverUseCase,
    private val getExtendedProgramUseCase: GetExtendedProgramUseCase
) : ViewModalBase() {

    private val mutableData = MutableLiveData<IAsset?>()
    val data: LiveData<IAsset?> get() = mutableData

    private val mutableRecording = MutableLiveData<IAsset?>()
    val recording: LiveData<IAsset?> get() = mutableRecording

    /**
     * Receives the very asset object passed to getCatchup, mutated in place, not a new asset.
     */
    private val mutableCatchUpInfo = MutableLiveData<IAsset>()
    val stateCatchUpInfo: LiveData<IAsset> get() = mutableCatchUpInfo

    /**
     * Likewise holds the asset passed to loadStartOver after its live info has been written into
     * it.
     */
    private val mutableStartOverAsset = MutableLiveData<AssetLive>()
    val startOverAsset: LiveData<AssetLive> get() = mutableStartOverAsset

    fun loadLiveAsset(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getExtendedProgramUseCase(asset, {
                mutableState.postValue(ViewState.SUCCESS)
                mutableData.postValue(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun setRecording(asset: AssetRecording) {
        mutableRecording.postValue(asset)
    }

    /** The recording of the program, if there is one; otherwise the recording is cleared. */
    fun loadProgram(programId: String) {
        viewModelScope.launch {
            // Any failed lookup clears recording and leaves the shared state alone, so "no
            // recording" and "lookup failed" look the same here.
            getRecordingByIdUseCase(programId, {
                mutableRecording.postValue(it)
            }, {
                mutableRecording.postValue(null)
            })
        }
    }

    fun recordProgram(eventId: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            doProgramRecordingEventUseCase(eventId, {
                mutableState.postValue(ViewState.SUCCESS)
                // After recording is scheduled, the recording is fetched again by passing eventId
                // as the programId.
                loadProgram(eventId)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun deleteRecording(asset: AssetRecording) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // Deletes by the asset's idAsset. On success, recording is cleared at once, without
            // another lookup.
            deleteRecordingEvent(asset.idAsset, {
                mutableState.postValue(ViewState.SUCCESS)
                mutableRecording.postValue(null)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun getCatchup(program: Program, asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getCatchUpUseCase(program, {
                mutableState.postValue(ViewState.SUCCESS)
                // The live info is written into the asset before it is posted, so observers get
                // the filled-in asset.
                fillWithLiveInfo(asset, it)
                mutableCatchUpInfo.postValue(asset)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun loadStartOver(asset: AssetLive) {
        // Uses the asset's program, or else its current event. If it has neither, the method
        // returns without posting any state or starting a request.
        val program = asset.program ?: asset.currentEvent ?: return
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getStartOverUseCase(asset to program, {
                mutableState.postValue(ViewState.SUCCESS)
                fillWithLiveInfo(asset, it)
                mutableStartOverAsset.postValue(asset)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    /** A missing media id leaves the asset without uri, so the screen tells it is not allowed. */
    private fun fillWithLiveInfo(asset: IAsset, liveInfo: LiveInfo) {
        // A null token is stored as an empty string.
        asset.drmToken = liveInfo.token.orEmpty()
        val mediaUid = liveInfo.mediaUid
        // For example, a null or empty mediaUid sets uri to "". A mediaUid of "abc" is always
        // stored; it also becomes the uri only when the uri was empty, so an existing uri is kept.
        if (mediaUid.isNullOrEmpty()) {
            asset.uri = ""
        } else {
            asset.mediaUid = mediaUid
            if (asset.uri.isNullOrEmpty()) asset.uri = mediaUid
        }
        // serviceGrouping is copied in both branches, even when it is null.
        asset.serviceGrouping = liveInfo.serviceGrouping
    }
}
