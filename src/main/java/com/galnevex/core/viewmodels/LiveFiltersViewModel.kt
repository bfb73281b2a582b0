/*
 * Holds the live-TV filter state for a screen and exposes it as LiveData. Each loader posts
 * LOADING, runs a use case in viewModelScope, and routes success to its own LiveData and failure
 * to an ERROR state. Selections are saved through PreferenceService under the `type` key. Single
 * and multiple selection use that same key, so one overwrites the other. Jump events are posted
 * once per call through postEvent.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.JumpFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class LiveFiltersViewModel(
    private val getLiveFiltersUseCase: GetLiveFiltersUseCase,
    private val getMosaicLiveFiltersUseCase: GetMosaicLiveFiltersUseCase,
    private val getJumpFiltersUseCase: GetJumpFiltersUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val preferenceService: PreferenceService,
    val type: String
) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase), KoinComponent {

    /**
     * getFilter and getMosaicLiveFilters both write here, so the list from whichever finishes last
     * wins. setActiveMultipleSelectionFilter reads this to turn stored ids back into filters.
     */
    internal val mutableFilters = MutableLiveData<List<EpgFilter>>()
    val filters: LiveData<List<EpgFilter>> = mutableFilters
    private val mutableActiveFilters = MutableLiveData<EpgFilter>()

    /**
     * Resolved through Koin when first read. It is used only to check whether the device is
     * Android TV.
     */
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    val activeFilter: LiveData<EpgFilter> = mutableActiveFilters

    private val mutableMultipleActiveFilters = MutableLiveData<Event<List<EpgFilter>>>()
    val multipleActiveFilters: LiveData<Event<List<EpgFilter>>> = mutableMultipleActiveFilters
    internal val mutableJumpFilters = MutableLiveData<List<JumpFilter>>()
    val jumpFilters: LiveData<List<JumpFilter>> = mutableJumpFilters

    private val mutableJumpToChannel = MutableLiveData<Event<JumpFilter>>()
    val jumpToChannel: LiveData<Event<JumpFilter>> = mutableJumpToChannel
    private val mutableChannelPositionToJump = MutableLiveData<Event<Int>>()
    val channelPositionToJump: LiveData<Event<Int>> = mutableChannelPositionToJump


    /**
     * A successful fetch only posts the filter list. Clearing the LOADING state is left to whoever
     * observes `filters`.
     */
    fun getFilter(fetchAlways: Boolean = false, locale: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getLiveFiltersUseCase.invoke(
                GetLiveFiltersUseCase.Params(
                    type = type,
                    fetchAlways = fetchAlways,
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV,
                    lang = locale
                ),
                { mutableFilters.postValue(it) },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }


    fun loadJumpFilters() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getJumpFiltersUseCase.invoke(
                Unit,
                { mutableJumpFilters.postValue(it) },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    fun jumpToChannel(item: JumpFilter) {
        mutableJumpToChannel.postEvent(item)
    }


    /**
     * Unlike getFilter, this does not post LOADING first. Its result replaces any list that
     * getFilter already loaded.
     */
    fun getMosaicLiveFilters() {
        viewModelScope.launch {
            getMosaicLiveFiltersUseCase.invoke(
                Unit,
                { mutableFilters.postValue(it) },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    /**
     * This stores a single id under the same key that the multiple-selection path reads as a
     * comma-separated list. A later multiple selection therefore starts from this id.
     */
    fun setActiveFilter(filter: EpgFilter) {
        preferenceService.savePreference(type, filter.id)
        mutableActiveFilters.postValue(filter)
    }

    // Selected filter ids are stored under the type key as a comma-separated list.
    fun setActiveMultipleSelectionFilter(filter: EpgFilter?, clearAll: Boolean = false) {
        // When nothing is stored under `type`, the selection starts from an empty list.
        val stored = preferenceService.getPreference(type)
        val previousSelection = stored?.split(",")?.toMutableList() ?: mutableListOf()
        if (clearAll) {
            previousSelection.clear()
        } else {
            if (filter?.selected == true) {
                // For example, a stored "a,b" with selected filter "c" becomes [a, b, c].
                previousSelection.add(filter.id.orEmpty())
            } else {
                // A deselected filter, or a null filter, removes only the first matching id.
                previousSelection.remove(filter?.id)
            }
        }
        // Ids with no match in the loaded list are dropped here. If no filters are loaded yet, the
        // posted list is empty.
        val activeFilter = filters.value?.filter { previousSelection.contains(it.id) }
        mutableMultipleActiveFilters.postEvent(activeFilter?.toMutableList() ?: mutableListOf())
        // Empty entries are removed before joining. For example, a stored "" splits to [""]; after
        // "c" is added it is saved as "c" rather than ",c". With nothing stored before and nothing
        // selected now, nothing is saved.
        preferenceService.savePreference(
            type,
            previousSelection.filter { it.isNotEmpty() }.joinToString(",").takeIf { stored != null || it.isNotEmpty() }
        )
    }

    fun setChannelPositionToJump(position: Int) {
        mutableChannelPositionToJump.postEvent(position)
    }

}
