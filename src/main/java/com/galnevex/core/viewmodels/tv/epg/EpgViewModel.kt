/*
 * Backs a program guide screen: it holds channels, filters, focus, selected program, recordings
 * and upcoming events in LiveData, and starts each use case on viewModelScope with success and
 * error callbacks that post results back into those fields. Most actions post ViewState.LOADING
 * before launching, so the view can show progress until a callback changes the state. channelList
 * merges channels with selectedFilter and recomputes whenever either one changes. Choosing the
 * favourites filter also starts a separate favourites lookup. removeAllObservers detaches a view
 * lifecycle owner from the main fields.
 */
package com.galnevex.core.viewmodels.tv.epg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.DeleteRecordingEventSimpleResponseUseCase
import com.galnevex.core.usecases.DoProgramRecordingEventSimpleResponseUseCase
import com.galnevex.core.usecases.FindFilterBySectionTypeRequest
import com.galnevex.core.usecases.FindFilterBySectionTypeUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.GetEpgEventsNoFlowUseCase
import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetLiveEventDetailUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetRecordingsUseCase
import com.galnevex.core.usecases.GetUpcomingEventsUseCase
import com.galnevex.core.viewmodels.NavigableToVideoViewModel
import com.galnevex.core.viewmodels.ViewState

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EpgViewModel(
    internal val getChannelUseCase: GetChannelUseCase,
    private val findFilterBySectionType: FindFilterBySectionTypeUseCase,
    internal val getEpgEventsUseCase: GetEpgEventsUseCase,
    internal val getEpgEventsNoFlowUseCase: GetEpgEventsNoFlowUseCase,
    private val getChannelsWithFavouritesUseCase: GetChannelsWithFavouritesUseCase,
    private val clientConfiguration: ClientConfigurationProvider,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val doProgramRecordingEventUseCase: DoProgramRecordingEventSimpleResponseUseCase,
    private val getRecordingsUseCase: GetRecordingsUseCase,
    private val deleteRecordingEventUseCase: DeleteRecordingEventSimpleResponseUseCase,
    private val getUpcomingEventsUseCase: GetUpcomingEventsUseCase,
    private val getLiveEventDetailUseCase: GetLiveEventDetailUseCase,
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    internal val clientConfigurationProvider: ClientConfigurationProvider,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : NavigableToVideoViewModel(
    getLiveInfoUseCase,
    getBookmarkUseCase
) {

    /**
     * Built on first access only, so one ticking coroutine is started per view model. It starts at
     * the current time and hands the MutableLiveData to tickTimer inside viewModelScope, so the
     * coroutine is cancelled with the view model.
     */
    val timer: LiveData<Long> by lazy {
        MutableLiveData(currentTimeMillis()).apply {
            viewModelScope.launch {
                tickTimer(this@apply)
            }
        }
    }

    internal val mutableSelectedFilter = MutableLiveData<EpgFilter>()
    val selectedFilter: LiveData<EpgFilter> = mutableSelectedFilter


    internal val mutableFilters = MutableLiveData<List<EpgFilter>>()
    val filters: LiveData<List<EpgFilter>> = mutableFilters


    internal val mutableChannels = MutableLiveData<List<AssetLive>>()
    val channels: LiveData<List<AssetLive>> get() = mutableChannels

    internal val mutableChannelsDials = MutableLiveData<List<Int>>()
    val channelsDials: LiveData<List<Int>> get() = mutableChannelsDials

    /**
     * Starts at -1 until setSelectedAssetPosition posts a real position.
     */
    private val mutableFocusedItemPosition = MutableLiveData(-1)
    val focusedItemPosition: LiveData<Int> get() = mutableFocusedItemPosition


    /**
     * The chosen program is sent as an Event through postEvent, wrapping a copy of the channel
     * whose schedule holds only that program.
     */
    private val mutableSelectedProgram = MutableLiveData<Event<AssetLive>>()
    val selectedProgram: LiveData<Event<AssetLive>> = mutableSelectedProgram

    internal val mutableEmptyFavourites = MutableLiveData<Event<Boolean>>()
    val emptyFavourites: LiveData<Event<Boolean>> = mutableEmptyFavourites


    internal val mutableSelectedChannelProgramList = MutableLiveData<List<Program>>()
    val selectedChannelProgramList: LiveData<List<Program>>
        get() = mutableSelectedChannelProgramList

    internal val mutableSelectedRecordingProgram = MutableLiveData<Event<String>>()
    val selectedRecordingProgram: LiveData<Event<String>> get() = mutableSelectedRecordingProgram

    internal val mutableCancelledRecordedProgram = MutableLiveData<Event<String>>()
    val cancelledRecordedProgram: LiveData<Event<String>> get() = mutableCancelledRecordedProgram

    /**
     * Recording results arrive as an Event wrapping the asset list.
     */
    internal val mutableRecordings = MutableLiveData<Event<List<IAsset>>>()
    val recordings: LiveData<Event<List<IAsset>>> = mutableRecordings

    internal val mutableUpcomingEvents = MutableLiveData<List<Program>>()
    val upComingEvents: LiveData<List<Program>> get() = mutableUpcomingEvents

    internal val mutableProgramRecordedStatus = MutableLiveData<Program>()
    val programRecordedStatus: LiveData<Program> get() = mutableProgramRecordedStatus

    internal val mutableDeleteRecord = MutableLiveData<Boolean>()
    val deleteRecord: LiveData<Boolean> get() = mutableDeleteRecord

    // Channels restricted to the ids listed in the selected filter
    val channelList: MediatorLiveData<List<AssetLive>> = MediatorLiveData<List<AssetLive>>().apply {
        // Starts as an empty list so observers get a value before either source emits.
        value = emptyList()
        // When the channel list changes, every channel is kept if no filter is selected or its
        // values are empty. Otherwise only channels whose id is listed are kept. Example: values
        // ["a","b"] and channels a, c gives [a].
        addSource(channels) { updatedList ->
            value = updatedList.filter { channel ->
                selectedFilter.value?.values.isNullOrEmpty() || channel.id in selectedFilter.value?.values
                    ?: emptyList()
            }
        }
        // When the filter changes, an empty values list keeps every channel and a non-empty list
        // keeps only listed ids. The result is null while channels has no value yet.
        addSource(selectedFilter) { updatedFilter ->
            value = channels.value?.filter { channel ->
                updatedFilter?.values?.isEmpty() == true || updatedFilter?.values?.contains(channel.id) == true
            }
        }
    }

    /**
     * The name check ignores case, so "Favourites" also starts the favourites lookup. The filter
     * itself is still posted either way. Because postValue is used, selectedFilter and channelList
     * change on a later main-thread pass, not within this call.
     */
    fun setSelectedFilter(filter: EpgFilter) {
        if (filter.name.equals("FAVOURITES", ignoreCase = true)) {
            findFavourites(filter)
        }
        mutableSelectedFilter.postValue(filter)
    }

    fun getFilters() {
        viewModelScope.launch {
            // Asks for the filters of the EPG menu section. onFiltersLoaded and onFiltersError
            // receive the outcome.
            findFilterBySectionType(FindFilterBySectionTypeRequest(MenuSectionTypes.EPG.value, ""), ::onFiltersLoaded, ::onFiltersError)
        }
    }

    fun setSelectedProgram(program: Program, assetLive: AssetLive) {
        // LOADING is posted before the request, and the success callback posts SUCCESS.
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            val id = ExtraInfoEventParams(
                program.id,
                program.channelId,
                program.start
            )
            // The lookup is keyed by program id, channel id and start time together.
            getExtraInfoUseCase.invoke(id, {
                mutableState.postValue(ViewState.SUCCESS)
                val vodInfo = (it as? AssetVod)?.vodInfo
                // The passed program is changed in place with the season and episode from the
                // extra info when the result is an AssetVod. Otherwise these fields are set from a
                // null vodInfo.
                program.seasonNumber = vodInfo?.season
                program.episodeNumber = vodInfo?.episode?.toString()
                // copy leaves the caller's assetLive with its own schedule. Only the emitted
                // instance gets the single-program schedule and the purchase options from the
                // extra info.
                assetLive.copy(events = listOf(program)).also { live ->
                    live.purchaseOptions = it.purchaseOptions
                    postEvent(mutableSelectedProgram, live)
                }
            }, onSelectedProgramError())
        }
    }

    fun setSelectedAssetPosition(selectedPosition: Int) {
        mutableFocusedItemPosition.postValue(selectedPosition)
    }

    /**
     * Called only from setSelectedFilter. It passes the filter's values as the channel ids, an
     * empty second list, and whether the configured device type is Android TV. The callbacks are
     * bound to this filter.
     */
    private fun findFavourites(epgFilter: EpgFilter) {
        viewModelScope.launch {
            getChannelsWithFavouritesUseCase(
                ChannelFilter(
                    epgFilter.values,
                    emptyList(),
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ), onFavouritesLoaded(epgFilter), onFavouritesError()
            )
        }
    }

    /**
     * Each call creates and returns a new LiveData right away. loadProgramsOfSelectedChannel fills
     * it later, so callers must observe the returned object rather than a field of the view model.
     */
    fun getProgramsOfSelectedChannel(
        channelId: String, channelIsPayPerView: Boolean?
    ): LiveData<Event<List<Program>>> {
        val mutableChannelProgramsLiveData = MutableLiveData<Event<List<Program>>>()
        viewModelScope.launch {
            loadProgramsOfSelectedChannel(
                channelId, this@EpgViewModel, channelIsPayPerView, mutableChannelProgramsLiveData
            )
        }
        return mutableChannelProgramsLiveData
    }

    /**
     * Only the channel id and this view model are passed, so any result can reach the view only
     * through the view model's own fields.
     */
    fun getProgramsOfSelectedChannelNoReturn(channelId: String) {
        viewModelScope.launch {
            loadProgramsOfSelectedChannelNoReturn(
                channelId, this@EpgViewModel
            )
        }
    }

    fun findRecordings() {
        viewModelScope.launch {
            getRecordingsUseCase.invoke(
                GetRecordingsUseCase.Params(
                    0, RecordingType.NONE
                ), onRecordingsLoaded(), onRecordingsError()
            )
        }
    }

    /**
     * The id is bound into onRecordingSet so the success callback knows which program was
     * scheduled.
     */
    fun setRecordingProgram(id: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            doProgramRecordingEventUseCase.invoke(
                id, onRecordingSet(id), onRecordingError()
            )
        }
    }

    /**
     * The id is bound into onRecordingCancelled in the same way, so the cancellation result
     * carries the affected program.
     */
    fun cancelRecordedProgram(id: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteRecordingEventUseCase.invoke(
                id, onRecordingCancelled(id), onCancelError()
            )
        }
    }

    fun getUpcomingEvents(id: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // The id is sent as a Pair with false as the second element.
            getUpcomingEventsUseCase.invoke(
                id to false, onUpcomingEventsLoaded(), onUpcomingEventsError()
            )
        }
    }

    /**
     * Unlike the other requests, this one posts no LOADING state first. onLiveEventLoaded is bound
     * to the program it was asked for.
     */
    fun getLiveEventUseCase(program: Program) {
        viewModelScope.launch {
            getLiveEventDetailUseCase.invoke(
                GetLiveEventDetailUseCase.Params(
                    program.id, program.channelId, program.start
                ), onLiveEventLoaded(program), onLiveEventError()
            )
        }
    }

    fun deleteRecord(params: DeleteRecordUseCase.Params) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteRecordUseCase.invoke(params, onRecordDeleted(), onDeleteRecordError())
        }
    }

    /**
     * LOADING is posted at once, before the async block runs. The returned Deferred lets callers
     * await the end of loadChannels. The defaults are an empty filterType, no multiple-type list
     * and no favourites.
     */
    fun getChannels(
        filterType: String = "", filterMultipleType: List<String>? = null, isFavourites: Boolean = false
    ): Deferred<Unit> {
        mutableState.postValue(ViewState.LOADING)
        return viewModelScope.async {
            loadChannels(filterMultipleType, isFavourites, this@EpgViewModel, filterType)
        }
    }

    /**
     * Only the fields listed here lose this owner's observers. upComingEvents,
     * programRecordedStatus and deleteRecord keep theirs.
     */
    fun removeAllObservers(viewLifecycleOwner: LifecycleOwner) {
        // Reading timer here builds it and starts its ticking coroutine if nothing has read it
        // before.
        timer.removeObservers(viewLifecycleOwner)
        selectedFilter.removeObservers(viewLifecycleOwner)
        filters.removeObservers(viewLifecycleOwner)
        channels.removeObservers(viewLifecycleOwner)
        channelsDials.removeObservers(viewLifecycleOwner)
        focusedItemPosition.removeObservers(viewLifecycleOwner)
        selectedProgram.removeObservers(viewLifecycleOwner)
        emptyFavourites.removeObservers(viewLifecycleOwner)
        selectedChannelProgramList.removeObservers(viewLifecycleOwner)
        selectedRecordingProgram.removeObservers(viewLifecycleOwner)
        cancelledRecordedProgram.removeObservers(viewLifecycleOwner)
        recordings.removeObservers(viewLifecycleOwner)
        channelList.removeObservers(viewLifecycleOwner)
    }

}
