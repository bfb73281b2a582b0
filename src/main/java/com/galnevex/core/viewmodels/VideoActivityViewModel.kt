/*
 * Drives a video playback screen. Each public method launches a use case in viewModelScope and
 * passes it either a lambda or a callback object built with this view model, and results reach the
 * UI only through the LiveData streams declared below. Playable assets go through
 * setCurrentAssetWithLicense, which fetches a playing license, copies its token, URL and ids onto
 * the asset and publishes it as currentAsset. getStartOver and getCatchUpLicense request
 * START_OVER and CATCH_UP licenses the same way but hand the results to their own response
 * objects, while the inherited mutableState carries LOADING and SUCCESS around these requests.
 * Channel, schedule, EPG, recording, bookmark, season and token calls feed the remaining streams,
 * and getNextAsset picks the following episode from episodes.
 */
package com.galnevex.core.viewmodels

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.asset.ExtendedAssetParams
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.player.LivePlayableItem
import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DoBookmarkUseCase
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.core.usecases.GetExtendedInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetRecordingByIdUseCase
import com.galnevex.core.usecases.GetSeasonsUseCase
import com.galnevex.core.usecases.RefreshTokenUseCase
import kotlinx.coroutines.launch

/**
 * Every dependency is a use case called with a params value and success and error handlers; the
 * live-info and bookmark use cases are also passed up to NavigableToVideoViewModel.
 */
class VideoActivityViewModel(
    private val getChannelUseCase: GetChannelUseCase,
    private val getChannelScheduleUseCase: GetChannelScheduleUseCase,
    private val getLiveInfoUseCase: GetLiveInfoUseCase,
    private val doProgramRecordingEventUseCase: DoProgramRecordingEventUseCase,
    private val deleteRecordingEvent: DeleteRecordingEvent,
    private val getRecordingsUseCase: GetRecordingByIdUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val doBookmarkUseCase: DoBookmarkUseCase,
    @VisibleForTesting
    internal val getEpgEventsUseCase: GetEpgEventsUseCase,
    private val getSeasonsUseCase: GetExtendedInfoUseCase,
    private val getEpisodesUseCase: GetSeasonsUseCase,
    private val getPlayingLicenseUseCase: GetPlayingLicenseUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val getBookmarkUseCase: GetBookmarkUseCase,
) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase) {


    /**
     * getNextAsset reads this flat episode list and casts every element to AssetVod, so the list
     * must hold only AssetVod items whenever that method runs.
     */
    @VisibleForTesting
    internal var episodes: List<IAsset> = mutableListOf()

    /**
     * Each backing MutableLiveData is internal so tests can write to it, while screens observe
     * only the read-only getter beneath it; this one carries lists of string and asset-list pairs.
     */
    @VisibleForTesting
    internal val mutableEpisodes: MutableLiveData<MutableList<Pair<String?, List<IAsset>>>> =
        MutableLiveData()
    val allEpisodes: LiveData<MutableList<Pair<String?, List<IAsset>>>> get() = mutableEpisodes

    /**
     * setCurrentAsset posts the asset unchanged, while setCurrentAssetWithLicense posts it only
     * after the license data has been copied onto it.
     */
    @VisibleForTesting
    internal val mutableCurrentAsset: MutableLiveData<IAsset> =
        MutableLiveData()
    val currentAsset: LiveData<IAsset> get() = mutableCurrentAsset

    @VisibleForTesting
    internal val mutableStartOverAsset: MutableLiveData<Pair<AssetLive, Double?>> = MutableLiveData()
    val startOverAsset: LiveData<Pair<AssetLive, Double?>> get() = mutableStartOverAsset

    private val mutableStartOverVisible: MutableLiveData<Boolean> = MutableLiveData()
    val startOverVisible: LiveData<Boolean> get() = mutableStartOverVisible

    @VisibleForTesting
    internal val mutableChannels: MutableLiveData<List<IAsset>> =
        MutableLiveData()
    val channels: LiveData<List<IAsset>> get() = mutableChannels

    @VisibleForTesting
    internal val mutableEvents = MutableLiveData<List<Program>>()
    val events: LiveData<List<Program>> get() = mutableEvents

    @VisibleForTesting
    internal val mutableProgram = MutableLiveData<Program>()
    val program: LiveData<Program> get() = mutableProgram

    @VisibleForTesting
    internal val mutableChannelSelected = MutableLiveData<IAsset>()
    val assetLiveSelected: LiveData<IAsset> get() = mutableChannelSelected

    private val mutableDialog = MutableLiveData<String>()
    val dialog: LiveData<String> get() = mutableDialog

    @VisibleForTesting
    internal val mutableSelected = MutableLiveData<IAsset>()
    val selected: LiveData<IAsset> get() = mutableSelected

    @VisibleForTesting
    internal val mutableAccountInfo: MutableLiveData<AccountInfo> = MutableLiveData()
    val accountInfo: LiveData<AccountInfo> get() = mutableAccountInfo

    /**
     * Only getNextAsset sets this, and only when a following episode exists, so observers get no
     * new value when the current episode is the last.
     */
    private val mutableNextAsset: MutableLiveData<IAsset> =
        MutableLiveData()
    val nextAsset: LiveData<IAsset> get() = mutableNextAsset

    /**
     * postValue hands the value to the main thread, so this can be called from any thread; if
     * several values are posted before delivery, observers receive only the last.
     */
    fun setCurrentAsset(iAsset: IAsset) {
        mutableCurrentAsset.postValue(iAsset)
    }

    // Catch-up, start-over and preview assets are set directly without requesting a playing license
    fun setCurrentAssetWithLicense(iAsset: IAsset) {
        // These type checks run before any license request, so an asset of these three types never
        // changes mutableState.
        when {
            iAsset.type == "LIVE_CATCHUP" -> return setCurrentAsset(iAsset)
            iAsset.type == "LIVE_START_OVER" -> return setCurrentAsset(iAsset = iAsset)
            iAsset.type == "PREVIEW" -> return setCurrentAsset(iAsset = iAsset)
            else -> viewModelScope.launch {
                // LOADING is posted inside the coroutine here, whereas getChannels, refreshToken
                // and getLiveUrl post it before launching.
                mutableState.postValue(ViewState.LOADING)
                getPlayingLicenseUseCase(
                    GetPlayingLicenseUseCase.Params(
                        iAsset, null,
                        when {
                            // Branch order decides the license type: the class checks come before
                            // the type string, so an AssetLive is always requested as LIVE even if
                            // its type is "TRAILER", and anything unmatched, such as an AssetVod
                            // of type "MOVIE", gets VOD.
                            iAsset is AssetLive -> GetPlayingLicenseUseCase.Params.PlayingLicenseType.LIVE
                            iAsset is AssetRecording -> GetPlayingLicenseUseCase.Params.PlayingLicenseType.RECORDING
                            iAsset.type == "TRAILER" -> GetPlayingLicenseUseCase.Params.PlayingLicenseType.TRAILER
                            else -> GetPlayingLicenseUseCase.Params.PlayingLicenseType.VOD
                        }
                    ),
                    { playableItem ->
                        mutableState.postValue(ViewState.SUCCESS)

                        // The handler mutates the same iAsset instance that was passed in.
                        // bookmarkPosition is always copied, but the token, URL and mediaUid below
                        // replace the asset's values only when non-null, so earlier values survive
                        // a response that omits them.
                        iAsset.guardTimeUIPosition = playableItem.bookmarkPosition

                        playableItem.token?.let {
                            iAsset.drmToken = it
                        }
                        playableItem.url?.let { iAsset.uri = it }

                        playableItem.mediaUid?.let { iAsset.mediaUid = it }

                        // eas2Level is copied only when the asset is an AssetLive and the response
                        // is also a LivePlayableItem.
                        if (iAsset is AssetLive && playableItem is LivePlayableItem) {
                            iAsset.eas2Level = playableItem.eas2Level
                        }

                        // The asset is published last, once every field above has been set.
                        mutableCurrentAsset.postValue(iAsset)
                    },
                    SetCurrentAssetError(
                        this@VideoActivityViewModel
                    )
                )
            }
        }
    }

    /**
     * Example: episodes S1E2, S1E1 and S2E1 sort by season, then episode, to S1E1, S1E2, S2E1;
     * with S1E2 current, the index is 1 and S2E1 is posted. Nothing is posted when there are fewer
     * than two episodes, when the current one is missing from the list (index -1) or when the last
     * one is current. currentAsset must hold an AssetVod, because its value is cast with no null
     * check.
     */
    fun getNextAsset() {
        if (episodes.size > 1) {
            val sortedList = episodes.sortedWith(
                compareBy<IAsset>(
                    { (it as AssetVod).vodInfo.season },
                    { (it as AssetVod).vodInfo.episode }
                )
            )

            var nextEpisode: IAsset? = null

            val currentEpisodeIndex = sortedList.indexOfFirst {
                it as AssetVod
                (currentAsset.value as AssetVod).let { currentAsset ->
                    it.vodInfo.season == currentAsset.vodInfo.season &&
                            it.vodInfo.episode == currentAsset.vodInfo.episode
                }
            }

            if (currentEpisodeIndex > -1) {
                nextEpisode = sortedList.getOrNull(currentEpisodeIndex + 1)
            }

            if (nextEpisode != null) {
                mutableNextAsset.postValue(nextEpisode)
            }
        }
    }

    /**
     * Requests one channel's schedule from TimeUtils.startOfDay to TimeUtils.endOfDay, keyed by
     * the asset's idAsset, and routes the result to ChannelProgramResponse or ChannelProgramError.
     */
    open fun getChannelProgram(assetLive: IAsset) {
        viewModelScope.launch {
            getChannelScheduleUseCase(
                ProgramFilter(
                    TimeUtils.startOfDay,
                    TimeUtils.endOfDay,
                    assetLive.idAsset
                ),
                ChannelProgramResponse(
                    this@VideoActivityViewModel
                ),
                ChannelProgramError(
                    this@VideoActivityViewModel
                )
            )
        }
    }

    /**
     * programId is handed to the response as well, so the callback knows which program the
     * deletion referred to.
     */
    open fun deleteRecording(programId: String) {
        viewModelScope.launch {
            deleteRecordingEvent(
                programId,
                DeleteRecordingResponse(
                    this@VideoActivityViewModel,
                    programId
                )
            )
        }
    }

    open fun loadRecording(programId: String) {
        viewModelScope.launch {
            getRecordingsUseCase(
                programId,
                LoadRecordingResponse(
                    this@VideoActivityViewModel
                )
            )
        }
    }

    /**
     * Both the success and the error handler receive programId, so either outcome can be tied back
     * to the program that was sent for recording.
     */
    open fun programRecording(programId: String) {
        viewModelScope.launch {
            doProgramRecordingEventUseCase(
                programId,
                ProgramRecordingResponse(
                    this@VideoActivityViewModel,
                    programId
                ),
                ProgramRecordingError(
                    this@VideoActivityViewModel,
                    programId
                )
            )
        }
    }

    /**
     * LOADING is posted on the calling thread before the coroutine starts; the filter's last flag
     * is true only when the configured device type is DEVICE_ANDROID_TV.
     */
    open fun getChannels(currentAsset: AssetLive, filter: String?) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getChannelUseCase(
                ChannelFilter(
                    emptyList(),
                    emptyList(),
                    mutableMapOf(),
                    false,
                    clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ),
                { channels ->
                    mutableState.postValue(ViewState.SUCCESS)
                    // The full list is published first; the matching channel is then adjusted in
                    // place and has its schedule requested.
                    mutableChannels.postValue(channels)

                    // The channel whose id equals currentAsset.id takes currentAsset's events only
                    // when it has none of its own, and always takes its serviceGroupingAsset; if
                    // no channel matches, no schedule is requested.
                    channels.firstOrNull { it.id == currentAsset.id }?.let { asset ->
                        if (asset.events.isEmpty()) asset.events = currentAsset.events
                        asset.serviceGroupingAsset =
                            currentAsset.serviceGroupingAsset
                        // For example, typeAsset "LIVE_CATCHUP" skips the schedule request, while
                        // any other value calls getChannelProgram with the matched channel.
                        if (currentAsset.typeAsset != "LIVE_CATCHUP") {
                            getChannelProgram(asset)
                        }
                    }
                },
                ChannelsError(this@VideoActivityViewModel)
            )
        }
    }


    /**
     * Builds a CatchupProgram from the asset and this view model inside viewModelScope; that
     * constructor call is the whole body.
     */
    open fun getCatchupProgram(assetLive: AssetLive) {
        viewModelScope.launch {
            CatchupProgram(
                assetLive,
                this@VideoActivityViewModel
            )
        }
    }

    open fun setStartOverVisibility(value: Boolean) {
        mutableStartOverVisible.postValue(value)
    }


    /**
     * Sends Unit as the parameter and posts LOADING before launching; the outcome goes to
     * RefreshTokenResponse or RefreshTokenError.
     */
    open fun refreshToken() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            refreshTokenUseCase(
                Unit,
                RefreshTokenResponse(
                    this@VideoActivityViewModel
                ),
                RefreshTokenError(
                    this@VideoActivityViewModel
                )
            )
        }
    }

    /**
     * The four arguments go into BookmarkAssetParams in this order. BookmarkResponse is passed
     * without being built around this view model, so only the error handler gets a reference to
     * it.
     */
    open fun doBookmark(bookmarkId: String, duration: Int, position: Int, language: String) {
        viewModelScope.launch {
            doBookmarkUseCase(
                BookmarkAssetParams(bookmarkId, duration, position, language),
                BookmarkResponse,
                BookmarkError(this@VideoActivityViewModel)
            )
        }
    }

    /**
     * idCurrentChannel is nullable in the signature, but the !! throws on null inside the
     * coroutine, so callers must pass a channel id; start and end bound the EPG window.
     */
    open fun getEvents(idCurrentChannel: String?, start: Long, end: Long) {
        viewModelScope.launch {
            getEpgEventsUseCase(
                ProgramFilter(start, end, idCurrentChannel!!),
                EventsResponse(this@VideoActivityViewModel),
                EventsError(this@VideoActivityViewModel)
            )
        }
    }

    /**
     * Example with start 1000 and end 2000: a current time of 1500 gives LIVE, 500 gives FUTURE
     * and 2500 gives PAST. Both comparisons are strict, so a current time equal to start or end
     * also falls through to PAST.
     */
    @VisibleForTesting
    internal fun checKProgramType(program: Program): ProgramType {
        val currentTimeInMillis = DateUtils.getCalendarFromCurrent(0).timeInMillis
        return when {
            program.start < currentTimeInMillis && currentTimeInMillis < program.end -> ProgramType.LIVE
            currentTimeInMillis < program.start -> ProgramType.FUTURE
            else -> ProgramType.PAST
        }
    }

    /**
     * Requests extended info of type "series" for seriesId through getSeasonsUseCase.
     */
    fun getSeasonsAndEpisodes(seriesId: String) {
        viewModelScope.launch {
            getSeasonsUseCase(
                ExtendedAssetParams("series", seriesId),
                SeasonsResponse(this@VideoActivityViewModel),
                SeasonsError(this@VideoActivityViewModel)
            )
        }
    }

    /**
     * The caller picks the type and id. season is not sent to the use case; it travels to
     * ExtendedItemResponse alongside the result.
     */
    fun getExtendedItem(type: String, id: String, season: String) {
        viewModelScope.launch {
            getEpisodesUseCase(
                ExtendedAssetParams(type, id),
                ExtendedItemResponse(this@VideoActivityViewModel, season),
                ExtendedItemError(this@VideoActivityViewModel)
            )
        }
    }

    /**
     * Clears only the allEpisodes stream; the episodes list that getNextAsset reads keeps its
     * contents.
     */
    fun resetEpisodes() {
        mutableEpisodes.postValue(arrayListOf())
    }

    /**
     * Requests a START_OVER license. startTime reaches only the response handler and program only
     * the error handler, so both null defaults pass through unchanged.
     */
    open fun getStartOver(iAsset: AssetLive, program: Program? = null, startTime: Double? = null) {
        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            getPlayingLicenseUseCase(
                GetPlayingLicenseUseCase.Params(
                    iAsset, null,
                    GetPlayingLicenseUseCase.Params.PlayingLicenseType.START_OVER
                ),
                StartOverLicenseResponse(this@VideoActivityViewModel, iAsset, startTime),
                StartOverLicenseError(this@VideoActivityViewModel, iAsset, program)
            )
        }
    }


    /**
     * Follows the same steps as getStartOver with a CATCH_UP license; asset and program go to both
     * handlers, so success and failure can each refer to the program being caught up.
     */
    fun getCatchUpLicense(program: Program, asset: AssetLive) {
        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            getPlayingLicenseUseCase(
                GetPlayingLicenseUseCase.Params(
                    asset, null,
                    GetPlayingLicenseUseCase.Params.PlayingLicenseType.CATCH_UP
                ),
                CatchUpLicenseResponse(
                    this@VideoActivityViewModel,
                    asset,
                    program
                ),
                CatchUpLicenseError(
                    this@VideoActivityViewModel,
                    asset,
                    program,
                )
            )
        }
    }

    /**
     * Overrides the base method to post LOADING before launching and to pass assetLive to
     * LiveUrlResponse, so the handler knows which channel the URL belongs to.
     */
    override fun getLiveUrl(assetLive: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getLiveInfoUseCase(
                assetLive,
                LiveUrlResponse(this@VideoActivityViewModel, assetLive),
                LiveUrlError(this@VideoActivityViewModel)
            )
        }
    }
}
