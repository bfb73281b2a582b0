/*
 * Loads the data for a series info page and publishes it through LiveData. Each loading method
 * launches a coroutine in viewModelScope and calls one use case with a success callback and an
 * error callback. The success callback posts the result to that method's own LiveData and sets the
 * inherited mutableState to SUCCESS; every error callback posts ERROR. getSeasons goes on to fetch
 * the first season's episodes and posts whether any of them is playable. getExtraInfoAsset picks a
 * use case by deep-link asset type, and once setInfoForLive has been called it routes program,
 * series, episode and movie results to the live LiveData instead.
 */
package com.galnevex.core.viewmodels.infopages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.asset.ExtendedAssetParams
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetExtendedInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetFullAssetInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetPackageOfferUseCase
import com.galnevex.core.usecases.GetSeasonsUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.GetUpcomingEventsUseCase
import com.galnevex.core.viewmodels.NavigableToVideoViewModel
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

class SeriesInfoPageViewModel(
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
    private val getFullAssetInfoUseCase: GetFullAssetInfoUseCase,
    private val getExtraInfoOfSeriesUseCase: GetSeriesExtraInfoUseCase,
    private val getExtraInfoProgramUseCase: GetExtraInfoProgramUseCase,
    private val getExtraInfoFolderUseCase: GetExtraInfoFolderUseCase,
    private val getExtendedInfoUseCase: GetExtendedInfoUseCase,
    private val getSeasonsUseCase: GetSeasonsUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    private val getUpcomingEventsUseCase: GetUpcomingEventsUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    private val getPackageOfferUseCase: GetPackageOfferUseCase

) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase) {

    /**
     * Non-live detail result; the same asset is also posted to _extraInfo, so observers of either
     * receive it.
     */
    private val _extraInfoEvent = MutableLiveData<Event<IAsset>>()
    val extraInfoEvent: LiveData<Event<IAsset>> = _extraInfoEvent

    /**
     * Receives the program, series, episode and movie results instead of _extraInfoEvent and
     * _extraInfo once isLiveInfo is true.
     */
    private val _extraLiveInfoEvent = MutableLiveData<Event<IAsset>>()
    val extraLiveInfo: LiveData<Event<IAsset>> = _extraLiveInfoEvent

    private val _extraInfo = MutableLiveData<Event<IAsset>>()
    val extraInfo: LiveData<Event<IAsset>> = _extraInfo

    private val _extraInfoPackageEvent = MutableLiveData<Event<IAsset>>()
    val extraInfoPackageEvent: LiveData<Event<IAsset>> = _extraInfoPackageEvent

    /**
     * Holds a plain value, not an Event. Only the live episode or movie branch of
     * getExtraInfoAsset fills it.
     */
    private val _recordingExtraInfo = MutableLiveData<IAsset>()
    val recordingExtraInfo: LiveData<IAsset> = _recordingExtraInfo

    /**
     * Filled by getExtendedItem with the getSeasonsUseCase response and exposed as asset.
     */
    private val _data = MutableLiveData<List<IAsset>>()
    val asset: LiveData<List<IAsset>> = _data

    /**
     * Filled by getSeasons with the getExtendedInfoUseCase response and exposed as seasons.
     */
    private val _things = MutableLiveData<List<IAsset>>()
    val seasons: LiveData<List<IAsset>> = _things

    /** The seasons loaded by getSeasons(type, id, ...), as the series page observes them. */
    @JvmName("seasonsLiveData")
    fun getSeasons(): LiveData<List<IAsset>> = seasons

    private val _firstAsset = MutableLiveData<Event<IAsset>>()
    val firstAsset: LiveData<Event<IAsset>> = _firstAsset

    /**
     * Written only by checkPlayableEpisodesForSeason, after each successful getSeasons load.
     */
    private val _hasPlayableEpisode = MutableLiveData<Boolean>()
    val hasPlayableEpisode: LiveData<Boolean> = _hasPlayableEpisode

    private val _deleteRecord = MutableLiveData<Boolean>()
    val deleteRecord: LiveData<Boolean> = _deleteRecord

    private val _liveAndUpcomingEvents = MutableLiveData<List<Program>>()
    val liveAndUpcomingEvents: LiveData<List<Program>> = _liveAndUpcomingEvents

    /**
     * Only setInfoForLive writes this flag, and it only sets it to true. Once set, it stays true
     * for the life of this view model and changes how getExtraInfoAsset routes its results.
     */
    private var isLiveInfo: Boolean = false

    fun setInfoForLive() {
        isLiveInfo = true
    }

    fun getExtendedItem(
        type: String?,
        id: String,
        recordingId: String? = null,
        recordingStatus: String? = null
    ) {
        viewModelScope.launch {
            // A null type becomes an empty string. The recording fields are passed through
            // unchanged and may be null.
            val extendedAssetParams = ExtendedAssetParams(type.orEmpty(), id, recordingId, recordingStatus)
            getSeasonsUseCase.invoke(
                extendedAssetParams,
                { response ->
                    _data.postValue(response)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    /**
     * Expects a non-empty response, because first() throws on an empty list inside the success
     * callback.
     */
    fun getFirstItem(type: String, id: String) {
        viewModelScope.launch {
            val extendedAssetParams = ExtendedAssetParams(type, id)
            getSeasonsUseCase.invoke(
                extendedAssetParams,
                { response ->
                    _firstAsset.postEvent(response.first())
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    fun getSeasons(
        type: String?,
        id: String,
        recordingId: String? = null,
        recordingStatus: String? = null
    ) {
        viewModelScope.launch {
            // Builds the params the same way as getExtendedItem, but they go to
            // getExtendedInfoUseCase instead.
            val extendedAssetParams = ExtendedAssetParams(type.orEmpty(), id, recordingId, recordingStatus)
            getExtendedInfoUseCase.invoke(
                extendedAssetParams,
                { response ->
                    _things.postValue(response)
                    mutableState.postValue(ViewState.SUCCESS)
                    // Runs after the seasons have been posted, so hasPlayableEpisode is updated
                    // only after a successful seasons load and always trails the seasons value.
                    checkPlayableEpisodesForSeason(response)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }


    /**
     * Looks only at the first season. Its type and originAsset (null becomes an empty string) are
     * sent to getSeasonsUseCase to fetch that season's episodes.
     */
    private fun checkPlayableEpisodesForSeason(asset: List<IAsset>) {

        // Posts false when there is no first item or it isn't a VOD asset
        asset.firstOrNull()?.let { iAsset ->

            (iAsset as? AssetVod)?.let { assetVod ->


                val extendedAssetParams = ExtendedAssetParams(assetVod.type, assetVod.originAsset.orEmpty())

                // Starts a new coroutine because this runs inside another use case's success
                // callback. If the episode request fails, hasPlayableEpisode is left unchanged and
                // only the ERROR state is posted.
                viewModelScope.launch {
                    getSeasonsUseCase.invoke(
                        extendedAssetParams,
                        { response ->
                            val result = response.filterIsInstance<AssetVod>().any { it.isPlayable == true }
                            _hasPlayableEpisode.postValue(result)
                        },
                        { mutableState.postValue(ViewState.ERROR) }
                    )
                }

            }

        } ?: _hasPlayableEpisode.postValue(false)

    }

    /**
     * Each call makes a new LiveData that is not kept in any field, so the caller must observe the
     * returned object. A later call does not update an earlier one.
     */
    fun getExtraInfoOfEpisode(element: AbstractMediaElement): LiveData<Event<AbstractMediaElement>> {

        val _extraInfoOfEpisode = MutableLiveData<Event<AbstractMediaElement>>()
        val data: LiveData<Event<AbstractMediaElement>> = _extraInfoOfEpisode

        viewModelScope.launch {
            val episodeParams = ExtraInfoEventParams(
                eventId = element.externalAssetId,
                channelId = element.channelData.id
            )
            // The success callback casts the result to AbstractMediaElement before posting it.
            getExtraInfoUseCase.invoke(
                episodeParams,
                { episode -> _extraInfoOfEpisode.postEvent(episode as AbstractMediaElement) },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
        return data
    }

    fun getExtraInfoAsset(
        type: DeepLinkAssetType,
        externalId: String,
        channelId: String?,
        startDate: Long? = null,
        isProgram: Boolean? = false,
    ) {
        viewModelScope.launch {
            // Types not listed in this when fall through to else: no request is made and nothing
            // is posted, not even a state.
            when (type) {
                DeepLinkAssetType.PROGRAM -> {
                    // A null channelId is sent as an empty string here and in the FOLDER branch.
                    // The EPISODE and MOVIE branch passes null through unchanged.
                    getExtraInfoProgramUseCase.invoke(
                        GetExtraInfoProgramUseCase.Params(externalId, channelId ?: ""), { iAsset ->
                            if (isLiveInfo) {
                                _extraLiveInfoEvent.postEvent(iAsset)
                            } else {
                                // The non-live path expects an AssetVod, because the cast throws
                                // for any other IAsset.
                                _extraInfo.postEvent(iAsset as AssetVod)
                                _extraInfoEvent.postEvent(iAsset)
                            }

                        }, { mutableState.postValue(ViewState.ERROR) })
                }
                DeepLinkAssetType.SERIES -> {
                    getExtraInfoOfSeriesUseCase.invoke(externalId, { iAsset ->
                        if (isLiveInfo) {
                            _extraLiveInfoEvent.postEvent(iAsset)
                        } else {
                            _extraInfo.postEvent(iAsset as AssetVod)
                            _extraInfoEvent.postEvent(iAsset)
                        }

                    }, { mutableState.postValue(ViewState.ERROR) })
                }
                // Episodes and movies share one request. A null isProgram counts as false, and
                // startDate is sent as startAtSec.
                DeepLinkAssetType.EPISODE, DeepLinkAssetType.MOVIE -> {
                    val params = ExtraInfoEventParams(
                        eventId = externalId, channelId = channelId, startAtSec = startDate,
                        isProgram = isProgram == true
                    )
                    getFullAssetInfoUseCase.invoke(params, { iAsset ->
                        if (isLiveInfo) {
                            // Only this live branch also fills recordingExtraInfo.
                            _extraLiveInfoEvent.postEvent(iAsset)
                            _recordingExtraInfo.postValue(iAsset)
                        } else {
                            _extraInfo.postEvent(iAsset as AssetVod)
                            _extraInfoEvent.postEvent(iAsset)
                        }

                    }, { mutableState.postValue(ViewState.ERROR) })
                }
                // Ignores isLiveInfo and posts only to extraInfo, never to extraInfoEvent.
                DeepLinkAssetType.FOLDER -> {
                    getExtraInfoFolderUseCase.invoke(Pair(externalId, channelId ?: ""), { iAsset ->
                        _extraInfo.postEvent(iAsset)
                    }, { mutableState.postValue(ViewState.ERROR) })
                }
                DeepLinkAssetType.PACKAGE -> {
                    // The externalId is used as the offer id, and the offer is always requested as
                    // a third-party one.
                    val subscriptionOfferRequest =
                        SubscriptionOfferRequest(offerId = externalId, isThirdPartyOffer = true)
                    getPackageOfferUseCase.invoke(subscriptionOfferRequest, {
                        // The package result is converted with mapAbstractMediaElementToIAsset and
                        // published on its own LiveData, separate from the other asset types.
                        _extraInfoPackageEvent.postEvent(AbstractMediaElement.mapAbstractMediaElementToIAsset(it))
                    }, { mutableState.postValue(ViewState.ERROR) })
                }
                else -> {}
            }
        }

    }

    /**
     * Posts LOADING synchronously before the coroutine starts, so observers see LOADING before
     * SUCCESS or ERROR. deleteRecord carries the Boolean returned by the use case.
     */
    fun deleteRecord(params: DeleteRecordUseCase.Params) {
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            deleteRecordUseCase.invoke(
                params,
                { deleted ->
                    _deleteRecord.postValue(deleted)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    /**
     * Posts LOADING first, like deleteRecord. On success, the program list replaces
     * liveAndUpcomingEvents as a whole.
     */
    fun getUpcomingEvents(externalId: String?, isSerie: Boolean) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // A null externalId is sent as an empty string, paired with the series flag.
            val upcomingEventsRequest = Pair(externalId.orEmpty(), isSerie)
            getUpcomingEventsUseCase.invoke(
                upcomingEventsRequest,
                { events ->
                    _liveAndUpcomingEvents.postValue(events)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) },
            )
        }
    }

    /** The series recording: every recording of the series goes with it. */
    fun deleteSeriesRecording(asset: IAsset) =
        deleteRecord(DeleteRecordUseCase.Params(asset.idSerie.ifEmpty { asset.idAsset }, null))

    /**
     * The recording dialog has set or cancelled a recording of one of the series' events (it has
     * already told the recorder): the upcoming events, which show the recording marks, are asked again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun recordProgram(action: String, item: Program) = getUpcomingEvents(item.seriesId, true)
}
