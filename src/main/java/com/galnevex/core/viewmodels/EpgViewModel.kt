/*
 * Drives an electronic programme guide screen: it exposes days, hours, the selected asset,
 * playback info, programme details and delete results as read-only LiveData, each backed by a
 * private mutable field. Most actions post LOADING to the view state inherited from
 * LiveFiltersViewModel, launch a use case in viewModelScope, and have its callbacks post SUCCESS
 * or ERROR and fill one LiveData. Recording actions then call loadProgram, so the selected asset
 * is fetched again after each change. A coroutine started in init posts the time of day in seconds
 * to currentTime every second for as long as the view model lives.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.CombinedProgramInfo
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.DoSeriesRecordingEventUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.GetCombinedProgramInfoUseCase
import com.galnevex.core.usecases.GetDaysUseCase
import com.galnevex.core.usecases.GetHoursUseCase
import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase.Params
import com.galnevex.core.usecases.GetPlayingLicenseUseCase.Params.PlayingLicenseType
import com.galnevex.core.usecases.GetRecordingByIdUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Passes the filter, bookmark and live-info use cases, preferenceService and the string
 * "EPG_FILTER" up to LiveFiltersViewModel, which supplies getMutableState, getMutableInfoState and
 * getBookmark used below.
 */
class EpgViewModel(
    private val getDaysUseCase: GetDaysUseCase,
    private val getChannelUseCase: GetChannelUseCase,
    private val getHoursUseCase: GetHoursUseCase,
    private val getPlayingLicenseUseCase: GetPlayingLicenseUseCase,
    private val getLiveInfoUseCase: GetLiveInfoUseCase,
    getMosaicLiveFiltersUseCase: GetMosaicLiveFiltersUseCase,
    getLiveFiltersUseCase: GetLiveFiltersUseCase,
    getJumpFiltersUseCase: GetJumpFiltersUseCase,
    val preferenceService: PreferenceService,
    private val doProgramRecordingEventUseCase: DoProgramRecordingEventUseCase,
    private val doSeriesRecordingEventUseCase: DoSeriesRecordingEventUseCase,
    private val deleteRecordingEvent: DeleteRecordingEvent,
    private val getRecordingsUseCase: GetRecordingByIdUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    private val getCombinedProgramInfoUseCase: GetCombinedProgramInfoUseCase,
    private val getChannelsWithFavouritesUseCase: GetChannelsWithFavouritesUseCase,
    private val addContentToFavouritesUseCase: AddContentToFavouritesUseCase,
    private val removeContentFromFavouritesUseCase: RemoveContentFromFavouritesUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : LiveFiltersViewModel(
    getLiveFiltersUseCase,
    getMosaicLiveFiltersUseCase,
    getJumpFiltersUseCase,
    getBookmarkUseCase,
    getLiveInfoUseCase,
    preferenceService,
    "EPG_FILTER",
) {
    // The mutable fields stay private and are exposed through the LiveData getters below, so only
    // this class can change what observers see.
    private val mutableDays = MutableLiveData<List<String>>()
    private val mutableHours = MutableLiveData<List<String>>()
    private val mutableChannels = MutableLiveData<List<AssetLive>>()
    private val mutableSelected = MutableLiveData<IAsset>()
    private val mutableSelectedProgramUrl = MutableLiveData<Event<LiveInfo>>()
    // Public and mutable, unlike the other fields; callers set the chosen programme here, and
    // updateProgram reads it.
    val selectedProgram = MutableLiveData<Program>()
    private val mutableCombinedProgramInfo = MutableLiveData<CombinedProgramInfo>()
    private val mutableDeleteRecord = MutableLiveData<Boolean>()
    private val mutableCurrentTime = MutableLiveData<Float>()
    val currentTime: LiveData<Float> = mutableCurrentTime

    val days: LiveData<List<String>>
        get() = mutableDays
    val hours: LiveData<List<String>>
        get() = mutableHours
    val channels: LiveData<List<AssetLive>>
        get() = mutableChannels
    val selected: LiveData<IAsset>
        get() = mutableSelected
    val selectedProgramUrl: LiveData<Event<LiveInfo>>
        get() = mutableSelectedProgramUrl
    val combinedProgramInfo: LiveData<CombinedProgramInfo>
        get() = mutableCombinedProgramInfo
    val deleteRecord: LiveData<Boolean>
        get() = mutableDeleteRecord

    // Runs at construction, so currentTime has a value within about one second of the view model
    // being created.
    init {
        // Publishes the seconds elapsed since the start of the day, once per second
        viewModelScope.launch {
            // Never exits by itself; delay is a cancellable suspension point, so the loop stops
            // only when viewModelScope is cancelled as the view model is cleared.
            while (true) {
                // Two separate calendar reads are taken: one for now and one reset by restartDay
                // to the start of the day. Their millisecond difference is divided by 1000f to
                // give seconds.
                val currentSecs =
                    (DateUtils.getCalendarFromCurrent(0).timeInMillis -
                            DateUtils.restartDay(DateUtils.getCalendarFromCurrent(0)).timeInMillis).toFloat().div(
                        1000f
                    )
                mutableCurrentTime.postValue(currentSecs)
                delay(1000)
            }
        }
    }

    // The isShowingInfo property below reads this delegate while the object is being built, so the
    // lazy value is in fact created at construction and starts as false.
    private val _isShowingInfo: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(
            false
        )
    }

    val isShowingInfo: LiveData<Boolean> = _isShowingInfo

    // Reloads the selected programme only if it is nPVR and the NPVR_PROFILE preference,
    // lowercased, contains "true". A missing preference counts as "true". For example, "TRUE"
    // triggers a reload and "false" does not.
    fun updateProgram() {
        selectedProgram.value?.also {
            if (it.isnPvr && (preferenceService.getPreference("NPVR_PROFILE")?.lowercase()
                    ?: "true").contains("true")
            ) {
                loadProgram(it.id)
            }
        }
    }

    // Uses setValue, not postValue, so this and hideMiniInfoWindow must be called on the main
    // thread.
    fun showMiniInfoWindow() {
        _isShowingInfo.value = true
    }

    fun hideMiniInfoWindow() {
        _isShowingInfo.value = false
    }

    // Posts no LOADING or ERROR state itself. Only a successful delete leads to loadProgram, which
    // refreshes the selected asset.
    fun deleteRecording(programId: String) {
        viewModelScope.launch {
            deleteRecordingEvent(programId, {
                loadProgram(programId)
            })
        }
    }

    // Observers of selected receive null, so they must handle an empty selection.
    fun removeSelected() {
        mutableSelected.value = null
    }

    // LOADING is posted before the coroutine starts. On success it posts SUCCESS before the
    // fetched asset, and on failure it posts ERROR.
    fun loadProgram(programId: String) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getRecordingsUseCase(programId, { asset: IAsset ->
                getMutableState().postValue(ViewState.SUCCESS)
                mutableSelected.postValue(asset)
            }, { _: Throwable ->
                getMutableState().postValue(ViewState.ERROR)
            })
        }
    }

    // On success, loadProgram posts LOADING again and then refreshes the selected asset with the
    // new recording status. On failure, ERROR is posted and the selection is left unchanged.
    fun programRecording(programId: String) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            doProgramRecordingEventUseCase(
                programId,
                {
                    loadProgram(programId)
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                },
            )
        }
    }

    // Same flow as programRecording, but both the series and the programme ids are sent. Only the
    // programme is reloaded afterwards.
    fun programSeries(seriesId: String, programId: String) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            doSeriesRecordingEventUseCase(
                DoSeriesRecordingEventUseCase.Params(seriesId, programId),
                {
                    loadProgram(programId)
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                },
            )
        }
    }

    // Synchronous: the use case result is copied into a new mutable list and posted straight away.
    fun getDays() {
        mutableDays.postValue(getDaysUseCase.execute().toMutableList())
    }

    // hasHalfHourIncrement is passed through to the use case, which decides the slot spacing of
    // the posted list.
    fun getHours(hasHalfHourIncrement: Boolean) {
        mutableHours.postValue(
            getHoursUseCase.execute(hasHalfHourIncrement).toMutableList()
        )
    }

    // The defaults are an empty filterType, no multiple filter and not favourites only.
    // addRemoveFromFavorites calls it with these defaults. LOADING is posted here, then the
    // channels with SUCCESS, or ERROR.
    fun getChannels(filterType: String = "", filtersList: List<String>? = null, favourites: Boolean = false) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getChannelUseCase.execute(filterType = filterType, isFavourites = favourites, filterMultipleType = filtersList)
                .catch { getMutableState().postValue(ViewState.ERROR) }
                .collect { channels ->
                    mutableChannels.postValue(channels)
                    getMutableState().postValue(ViewState.SUCCESS)
                }
        }
    }

    // Builds catch-up playback info once the CATCH_UP license arrives. The asset's type is changed
    // to LIVE_CATCHUP, and the license bookmark position becomes the UI guard time on both the
    // LiveInfo and the asset. Then getBookmark is called with the asset's bookmarkId, or an empty
    // string if it has none, and the programme duration truncated to Int.
    fun getCatchUpLicense(program: Program, asset: IAsset) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getPlayingLicenseUseCase(
                Params(
                    asset = asset,
                    type = PlayingLicenseType.CATCH_UP
                ),
                {
                    getMutableState().postValue(ViewState.SUCCESS)
                    asset.type = "LIVE_CATCHUP"
                    val liveInfo = LiveInfo().apply {
                        guardTimeUI = it.bookmarkPosition
                        // Enum constants are singletons, so === here gives the same answer as ==.
                        // live is true only for LIVE programmes.
                        isLive = program.programType === ProgramType.LIVE
                        mediaUid = it.mediaUid
                        token = it.token
                    }
                    // This is set before getBookmark so the asset passed on already carries the
                    // guard time.
                    asset.guardTimeUIPosition = liveInfo.guardTimeUI
                    getBookmark(
                        asset,
                        liveInfo,
                        asset.bookmarkId ?: "",
                        program.duration.toInt()
                    )
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    // Turns a START_OVER license into fields on the given AssetLive. Null url, token or mediaUid
    // become empty strings, and the guard time comes from the programme. The changed asset itself
    // is then sent as an event through the inherited info state.
    fun getStartOver(iAsset: AssetLive, program: Program) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getPlayingLicenseUseCase(
                Params(
                    asset = iAsset,
                    type = PlayingLicenseType.START_OVER
                ),
                {
                    getMutableState().postValue(ViewState.SUCCESS)
                    iAsset.typeAsset = "LIVE_START_OVER"
                    iAsset.guardTimeUIPosition = program.guardTimeUI
                    iAsset.newStartOverUrl = it.url ?: ""
                    iAsset.drmToken = it.token ?: ""
                    iAsset.mediaUid = it.mediaUid ?: ""
                    mutableInfoState.postEvent(
                        iAsset,
                    )
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    // Each LiveInfo result is wrapped in a new Event before posting, so observers get a fresh
    // wrapper every time.
    fun getAssetUrl(assetLive: IAsset) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getLiveInfoUseCase(
                assetLive,
                { url: LiveInfo ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    mutableSelectedProgramUrl.postValue(
                        Event(url))
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                },
            )
        }

    }

    // The three arguments are bundled into ExtraInfoEventParams in the order programme, channel,
    // start date. The result is posted to combinedProgramInfo only on success.
    fun getCombinedProgramInfo(programId: String, channelId: String, startDate: Long) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getCombinedProgramInfoUseCase(
                ExtraInfoEventParams(
                    programId,
                    channelId,
                    startDate
                ),
                { info: CombinedProgramInfo ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    mutableCombinedProgramInfo.postValue(info)
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                },
            )

        }
    }

    // The Boolean returned by the use case is posted as is, so observers of deleteRecord can tell
    // a completed but negative result from an ERROR state.
    fun deleteRecord(params: DeleteRecordUseCase.Params) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteRecordUseCase(
                params,
                { deleted: Boolean ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    mutableDeleteRecord.postValue(deleted)
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    // isFavorite true adds the channel dial as a LIVE_TV_CHANNEL wishlist entry, and false removes
    // it. No LOADING is posted first, and ERROR is posted on failure. On success, getChannels
    // runs with its default arguments, posting LOADING, and
    // SUCCESS is posted right after.
    fun addRemoveFromFavorites(channelDial: String, isFavorite: Boolean) {

        if (!isFavorite) viewModelScope.launch {
            removeContentFromFavouritesUseCase(
                Pair(
                    channelDial,
                    WishlistTypes.LIVE_TV_CHANNEL
                ),
                {
                    getChannels()
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                { _: Throwable ->
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
        else
            viewModelScope.launch {
                addContentToFavouritesUseCase(
                    Pair(
                        channelDial,
                        WishlistTypes.LIVE_TV_CHANNEL
                    ),
                    {
                        getChannels()
                        getMutableState().postValue(ViewState.SUCCESS)
                    },
                    { _: Throwable ->
                        getMutableState().postValue(ViewState.ERROR)
                    }
                )
            }
    }

    fun loadSeasons(seriesRef: String) {
    }

    /** The guide deletes a recording from the recording itself or from its program. */
    fun deleteRecording(recording: AssetRecording) = deleteRecording(recording.idAsset)

    fun deleteRecording(program: Program) = deleteRecording(program.id)
}
