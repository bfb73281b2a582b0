/*
 * Loads the live channel list for a screen that also uses the live filters from
 * LiveFiltersViewModel. It passes the fixed key "LIVE_FILTER" as `type`, so its filter selections
 * are stored under that preference key. loadChannels runs GetChannelUseCase in viewModelScope and
 * posts results to `channels` or an ERROR state.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import kotlinx.coroutines.launch

class LiveFragmentViewModel(
    private val getChannelUseCase: GetChannelUseCase,
    getMosaicLiveFiltersUseCase: GetMosaicLiveFiltersUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    getLiveFiltersUseCase: GetLiveFiltersUseCase,
    getJumpFiltersUseCase: GetJumpFiltersUseCase,
    preferenceService: PreferenceService,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : LiveFiltersViewModel(
    getLiveFiltersUseCase,
    getMosaicLiveFiltersUseCase,
    getJumpFiltersUseCase,
    getBookmarkUseCase,
    getLiveInfoUseCase,
    preferenceService,
    "LIVE_FILTER"
) {

    /**
     * The parent keeps its PreferenceService private, so this re-exposes the same instance
     * publicly.
     */
    val preferenceService = preferenceService
    /**
     * The list is replaced as a whole on each successful load.
     */
    internal val mutableChannels = MutableLiveData<List<AssetLive>>()
    val channels: LiveData<List<AssetLive>> = mutableChannels


    /**
     * The request asks for TV-specific channels only when the device type is Android TV. Success
     * posts the list without leaving the LOADING state.
     */
    fun getChannels() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getChannelUseCase.invoke(
                ChannelFilter(
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ),
                { mutableChannels.postValue(it) },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }
}
