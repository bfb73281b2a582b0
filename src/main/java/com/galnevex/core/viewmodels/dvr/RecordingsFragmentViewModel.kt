/*
 * Exposes the recordings screen's DVR operations to the UI. Each public method starts a use case
 * in viewModelScope, and the use case reports back through a success callback and a failure
 * callback. Successful results go to a separate LiveData for each operation. All failures go to
 * the shared mutableState inherited from ViewModalBase as ViewState.ERROR. Playback runs from
 * watchNowButtonPressed through getBookmark to playAssetEvent.
 */
package com.galnevex.core.viewmodels.dvr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.dvr.EditRecord
import com.galnevex.common.domain.dvr.OMDvrAddedRecording
import com.galnevex.common.domain.dvr.OMRecordingOption
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.AddNewRecordingUseCase
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.EditRecordUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetDvrConfigUseCase
import com.galnevex.core.usecases.GetDvrInfoUseCase
import com.galnevex.core.usecases.GetLiveEventDetailUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

class RecordingsFragmentViewModel(
    private val getDvrInfoUseCase: GetDvrInfoUseCase,
    private val getDvrConfigUseCase: GetDvrConfigUseCase,
    private val addNewRecordingUseCase: AddNewRecordingUseCase,
    private val editRecordUseCase: EditRecordUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    private val getLiveEventDetailUseCase: GetLiveEventDetailUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : ViewModalBase() {

    /**
     * Each private mutable holder has a read-only getter, so only this class can change the value.
     * All writes use postValue, which can be called off the main thread and keeps only the last
     * value if several posts land before the main thread runs.
     */
    private val mutableDvrInfo = MutableLiveData<DvrInfo>()
    val dvrInfo: LiveData<DvrInfo>
        get() = mutableDvrInfo

    private val mutableDvrConfig = MutableLiveData<List<OMRecordingOption>>()
    val dvrConfig: LiveData<List<OMRecordingOption>>
        get() = mutableDvrConfig

    private val mutableAddNewRecord = MutableLiveData<OMDvrAddedRecording>()
    val addNewRecord: LiveData<OMDvrAddedRecording>
        get() = mutableAddNewRecord

    private val mutableEditRecord = MutableLiveData<EditRecord>()
    val editRecord: LiveData<EditRecord>
        get() = mutableEditRecord

    /**
     * Delete results are sent through postEvent, so observers receive an Event<Boolean> rather
     * than a bare Boolean; playAssetEvent is sent the same way.
     */
    private val mutableDeleteRecord = MutableLiveData<Event<Boolean>>()
    val deleteRecord: LiveData<Event<Boolean>>
        get() = mutableDeleteRecord

    private val mutableProgramRecordedStatus = MutableLiveData<Program>()
    val programRecordedStatus: LiveData<Program>
        get() = mutableProgramRecordedStatus

    private val mutablePlayAssetEvent = MutableLiveData<Event<AbstractMediaElement>>()
    val playAssetEvent: LiveData<Event<AbstractMediaElement>>
        get() = mutablePlayAssetEvent

    fun getDvrInfo(params: GetDvrInfoUseCase.Params) {
        // LOADING is posted before the request starts; success posts the result and SUCCESS.
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getDvrInfoUseCase(params, {
                mutableDvrInfo.postValue(it)
                mutableState.postValue(ViewState.SUCCESS)
            }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    /**
     * Unlike getDvrInfo, success here updates only dvrConfig. The shared state keeps the LOADING
     * posted by this call, and only a failure replaces it.
     */
    fun getDvrConfig(params: GetDvrConfigUseCase.Params) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getDvrConfigUseCase(params, { mutableDvrConfig.postValue(it) }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    /**
     * Follows the getDvrConfig pattern: the result goes only to addNewRecord, and the shared state
     * changes again only on failure. editRecord and deleteRecord behave the same way.
     */
    fun addNewRecord(params: AddNewRecordingUseCase.Params) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            addNewRecordingUseCase(params, { mutableAddNewRecord.postValue(it) }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    fun editRecord(params: EditRecordUseCase.Params) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            editRecordUseCase(params, { mutableEditRecord.postValue(it) }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    fun deleteRecord(params: DeleteRecordUseCase.Params) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteRecordUseCase(params, { mutableDeleteRecord.postEvent(it) }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    /**
     * Posts no LOADING first. The lookup key is built from the program's id, channelId and start,
     * and the Program the use case returns is posted to programRecordedStatus.
     */
    fun getLiveEventUseCase(program: Program) {
        viewModelScope.launch {
            getLiveEventDetailUseCase(GetLiveEventDetailUseCase.Params(program.id, program.channelId, program.start),
                { mutableProgramRecordedStatus.postValue(it) }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    /**
     * Converts the program to an IAsset by way of AbstractMediaElement, then fetches its bookmark
     * before any play event is posted.
     */
    fun watchNowButtonPressed(recordingProgram: Program) {
        val abstractElement =
                AbstractMediaElement.mapProgramToAbstractMediaElement(recordingProgram, 0, "DVR")
        val iAsset = AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractElement)
        // A null assetPlayId becomes an empty idAsset instead of staying null.
        iAsset.idAsset = iAsset.assetPlayId ?: ""
        getBookmark(iAsset)
    }

    private fun getBookmark(asset: IAsset) {
        viewModelScope.launch {
            // When bookmarkId is null the whole block is skipped. No play event is posted and
            // nothing is reported to the shared state.
            asset.bookmarkId?.let { bookmarkId ->
                val bookmarkParam = BookmarkAssetParams(bookmarkId, asset.duration.toInt(), 0)
                // On success the bookmark position is stored on the asset as a string before the
                // asset is mapped back and posted.
                getBookmarkUseCase(bookmarkParam, { bookmark ->
                    asset.bookmarkPosition = bookmark.position.toString()
                    mutablePlayAssetEvent.postEvent(AbstractMediaElement.mapIAssetToAbstractMediaElement(asset))
                }, {
                    // A failed bookmark lookup still posts the play event, using the asset without
                    // a bookmark position written by this call.
                    mutablePlayAssetEvent.postEvent(AbstractMediaElement.mapIAssetToAbstractMediaElement(asset))
                })
            }
        }

    }

}
