/*
 * Loads extra details for media assets, channels, programs and folders through injected use cases,
 * and publishes the results as LiveData for a screen to observe. Each public method starts a
 * coroutine in viewModelScope and calls one use case with a success callback and an error
 * callback. Successes write to this class's LiveData, or to a fresh LiveData that the method
 * returns, mostly through postEvent. Failures go to the shared state from getMutableState as
 * ViewState.ERROR. The asset and assetEvent streams are written by several methods, so whichever
 * call finishes last sets their value.
 */
package com.galnevex.core.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.CombinedAsset
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.player.CatchUpPlayableItem
import com.galnevex.common.domain.player.LivePlayableItem
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.player.StartOverPlayableItem
import com.galnevex.common.domain.player.VodPlayableItem
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetExtraFolderInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.core.usecases.GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase
import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoVodGiftUseCase
import com.galnevex.core.usecases.GetExtraInfoWithoutGlobalRatingListUseCase
import com.galnevex.core.usecases.GetFullAssetInfoUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.GetSimpleProgramUseCase

import kotlinx.coroutines.launch

/**
 * channelUseCase is shared by three methods, and each builds the same ChannelFilter, with isATV
 * true only when the configured device type is Android TV.
 */
class ExtraInfoAssetViewModel(
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
    private val getExtraInfoOfSeriesUseCase: GetSeriesExtraInfoUseCase,
    private val getExtraInfoProgramUseCase: GetExtraInfoProgramUseCase,
    private val getExtraInfoFolderUseCase: GetExtraInfoFolderUseCase,
    private val getExtraInfoVodGiftUseCase: GetExtraInfoVodGiftUseCase,
    private val channelUseCase: GetChannelUseCase,
    private val epgEventsUseCase: GetChannelScheduleUseCase,
    private val getSimpleProgramUseCase: GetSimpleProgramUseCase,
    private val getExtraInfoWithoutGlobalRatingListUseCase: GetExtraInfoWithoutGlobalRatingListUseCase,
    private val getExtraInfoOfVodGiftWithoutGlobalRatingListUseCase: GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase,
    private val getExtraFolderInfoUseCase: GetExtraFolderInfoUseCase,
    private val getFullAssetInfoUseCase: GetFullAssetInfoUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : ViewModalBase() {

    /**
     * Only getChannelInfo posts here, and only when a channel with the requested id exists. When
     * there is no match, nothing is posted and no error is raised.
     */
    private val mutablePlayLive = MutableLiveData<Event<AssetLive>>()
    val playLive: LiveData<Event<AssetLive>> get() = mutablePlayLive

    /**
     * mutableData keeps the latest asset and mutableDataEvent carries each delivery as an Event.
     * The three asset fetchers set both in the same callback, while getChannelCatchUp sets only
     * the Event stream.
     */
    private val mutableData = MutableLiveData<IAsset?>()
    private val mutableDataEvent = MutableLiveData<Event<IAsset?>>()
    val assetEvent: LiveData<Event<IAsset?>> get() = mutableDataEvent
    val asset: LiveData<IAsset?> get() = mutableData
    /**
     * As a getter, each read builds a new Transformations.map over mutableData, so two reads
     * return two separate LiveData objects. A null asset maps to null without calling the mapper.
     */
    val mediaAsset: LiveData<AbstractMediaElement?>
        get() = Transformations.map(mutableData) { asset ->
            asset?.let { AbstractMediaElement.mapIAssetToAbstractMediaElement(it) }
        }

    /**
     * True means catch-up or start-over is disabled for the item given to getIsCuAndSoDisable.
     */
    private val mutableIsCuAndSoDisabled = MutableLiveData<Event<Boolean>>()
    val isCuAndSoDisabled: LiveData<Event<Boolean>> get() = mutableIsCuAndSoDisabled

    /**
     * The first value is the element passed to getExtraFolderInfo, and the second is the info the
     * use case returned for the folder id.
     */
    private val mutableExtraFolderInfo = MutableLiveData<Event<Pair<AbstractMediaElement?, String?>>>()
    val extraFolderInfo: LiveData<Event<Pair<AbstractMediaElement?, String?>>> get() = mutableExtraFolderInfo

    /**
     * Holds null when the fetched asset is not a CombinedAsset, because of the safe cast in
     * getExtraProgramSearchInfo.
     */
    private val mutableExtraProgramSearchInfo = MutableLiveData<Event<CombinedAsset?>>()
    val extraProgramSearchInfo: LiveData<Event<CombinedAsset?>> get() = mutableExtraProgramSearchInfo

    /**
     * Each call creates and returns its own LiveData, so the caller must observe this instance. On
     * failure, only the shared view state receives the error, and the returned LiveData stays
     * empty.
     */
    fun getExtraInfoOfEpisode(element: AbstractMediaElement): LiveData<Event<AbstractMediaElement?>> {
        val data = MutableLiveData<Event<AbstractMediaElement?>>()
        viewModelScope.launch {
            getExtraInfoUseCase.invoke(
                ExtraInfoEventParams(
                    element.externalAssetId, element.channelData.id
                ),
                { asset -> postEvent(data, AbstractMediaElement.mapIAssetToAbstractMediaElement(asset)) },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
        return data
    }

    /**
     * Both the asset and assetEvent streams are filled, so observers of either one see the result.
     */
    fun getExtraInfoAsset(element: AbstractMediaElement) {
        viewModelScope.launch {
            getExtraInfoUseCase.invoke(
                ExtraInfoEventParams(element.externalAssetId, element.channelData.id),
                { asset ->
                    mutableData.postValue(asset)
                    // postValue and postEvent each deliver asynchronously, so the plain value and
                    // the Event may reach observers on separate main-thread passes.
                    postEvent(mutableDataEvent, asset)
                },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
    }

    /**
     * Uses a different use case but writes to the same two streams as getExtraInfoAsset, so
     * results from the two methods overwrite each other.
     */
    fun getExtraInfoAssetWithoutGlobalRatingList(element: AbstractMediaElement) {
        viewModelScope.launch {
            getExtraInfoWithoutGlobalRatingListUseCase.invoke(
                ExtraInfoEventParams(element.externalAssetId, element.channelData.id),
                { asset ->
                    mutableData.postValue(asset)
                    postEvent(mutableDataEvent, asset)
                },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
    }

    /**
     * Uses the full-info use case with an external id and an optional channel id, and writes to
     * the same streams as the element-based overloads.
     */
    fun getExtraInfoAsset(type: DeepLinkAssetType, externalId: String, channelId: String?) {
        viewModelScope.launch {
            getFullAssetInfoUseCase.invoke(
                ExtraInfoEventParams(externalId, channelId),
                { asset ->
                    mutableData.postValue(asset)
                    postEvent(mutableDataEvent, asset)
                },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
    }

    /**
     * The branches are checked in order. An element whose typeAsset is "VOD", or one that already
     * has events, is posted at once with no network call. For example, a VOD element with an empty
     * events list skips the schedule call.
     */
    fun getProgramsEvent(abstractMediaElement: AbstractMediaElement): LiveData<Event<AbstractMediaElement?>> {
        val data = MutableLiveData<Event<AbstractMediaElement?>>()

        when {
            abstractMediaElement.typeAsset == "VOD" -> postEvent(data, abstractMediaElement)
            abstractMediaElement.events.isNotEmpty() -> postEvent(data, abstractMediaElement)
            else -> {
                viewModelScope.launch {
                    Log.d("STEP_ISSUE","GetChannelScheduleUseCase called by --> ExtraInfoAssetViewModel: getProgramsEvent")
                    // The start and end of the filter are both the current time. The id is
                    // liveChannelId, with id or else externalAssetId given as the default to
                    // ifNullOrEmptyDefault. Both callbacks post the original element, so the
                    // caller receives it whether the schedule call succeeds or fails.
                    epgEventsUseCase.invoke(
                        ProgramFilter(
                            currentTimeMillis(),
                            currentTimeMillis(),
                            abstractMediaElement.liveChannelId.ifNullOrEmptyDefault(abstractMediaElement.id ?: abstractMediaElement.externalAssetId)
                        ),
                        { postEvent(data, abstractMediaElement) },
                        { postEvent(data, abstractMediaElement) }
                    )
                }
            }
        }
        return data
    }

    /**
     * All channels that match the device filter are fetched, and the search for channelId happens
     * in the success callback.
     */
    fun getChannelInfo(channelId: String) {
        viewModelScope.launch {
            channelUseCase.invoke(
                ChannelFilter(isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV),
                { channels ->
                    launch {
                        // This launch runs as a child of the outer coroutine, and find returns the
                        // first channel whose id equals channelId.
                        channels.find { channel -> channel.id == channelId }?.let { channel ->
                            postEvent(mutablePlayLive, channel)
                        }
                    }
                },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
    }

    /**
     * The asset itself goes to the Event stream, and only when its liveChannelId matches a fetched
     * channel. The plain asset stream is not changed.
     */
    fun getChannelCatchUp(asset: AssetVod) {
        viewModelScope.launch {
            channelUseCase.invoke(
                ChannelFilter(isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV),
                { channels ->
                    launch {
                        channels.find { channel -> channel.id == asset.liveChannelId }?.let {
                            postEvent(mutableDataEvent, asset)
                        }
                    }
                },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
    }

    /**
     * A VodPlayableItem is answered false at once. Every other item type needs the channel list,
     * to find its channel by channelId.
     */
    fun getIsCuAndSoDisable(item: PlayableItem) {
        when (item) {
            is VodPlayableItem -> postEvent(mutableIsCuAndSoDisabled, false)
            else -> {
                viewModelScope.launch {
                    channelUseCase.invoke(
                        ChannelFilter(isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV),
                        { channels ->
                            val id = channels.find { channel -> channel.id == item.channelId }
                            // When no channel matches, id is null, and the helper returns false,
                            // meaning not disabled.
                            val isCuAndSoDisable = getIsCuAndSoDisableByItemType(item, id)
                            postEvent(mutableIsCuAndSoDisabled, isCuAndSoDisable)
                        },
                        { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
                    )
                }
            }
        }
    }

    // Catch-up / start-over is disabled when the channel lacks the service the item needs
    private fun getIsCuAndSoDisableByItemType(item: PlayableItem, channel: AssetLive?): Boolean {
        // For example, a LivePlayableItem on a channel whose stovService is false and whose item
        // has canStartOver false gives true. If either of those is true, the result is false. Item
        // types not listed here also give false.
        return channel?.let {
            when (item) {
                is CatchUpPlayableItem -> !channel.activeServicesList.cuService
                is StartOverPlayableItem -> !channel.activeServicesList.stovService
                is LivePlayableItem -> !channel.activeServicesList.stovService && !item.canStartOver
                else -> false
            }
        } ?: return false
    }

    fun getExtraFolderInfo(abstractMediaElement: AbstractMediaElement, folderId: String) {
        // LOADING is posted before the coroutine starts, so observers see it before any result or
        // error.
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getExtraFolderInfoUseCase.invoke(
                folderId,
                { info -> postEvent(mutableExtraFolderInfo, Pair(abstractMediaElement, info)) },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
    }

    /**
     * isProgram is nullable, and `isProgram == true` turns both null and false into false for
     * ExtraInfoEventParams.
     */
    fun getExtraProgramSearchInfo(externalId: String, channelId: String?, startDate: Long? = null, isProgram: Boolean? = false) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getFullAssetInfoUseCase.invoke(
                ExtraInfoEventParams(
                    externalId, channelId, startDate, isProgram = isProgram == true
                ),
                { asset -> postEvent(mutableExtraProgramSearchInfo, asset as? CombinedAsset) },
                { throwable -> getMutableState().postValue(ViewState.ERROR(throwable)) }
            )
        }
    }

    /**
     * Clears only the plain asset stream, so mediaAsset maps to null. The assetEvent stream keeps
     * its last Event.
     */
    fun refreshAsset() {
        mutableData.postValue(null)
    }
}
