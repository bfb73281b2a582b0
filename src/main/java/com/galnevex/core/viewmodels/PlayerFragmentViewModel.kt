/*
 * Turns media elements chosen in the player into playable items and publishes them, along with
 * loading, success and error states, as LiveData for the player fragment to observe. Requests go
 * through loadMediaElementAsset to loadElement, which picks a license flow by asset type; each
 * flow launches a coroutine in viewModelScope, asks a use case for a license and posts the
 * resulting PlayableItem. Series data follows a separate path: getSeasonsAndEpisodes fetches the
 * seasons, then getExtendedItem fetches each season's episodes into both a flat list and a
 * per-season list. getNextAsset later reads that flat list to find the following episode, so it
 * only works after episodes have loaded.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.asset.ExtendedAssetParams
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.player.CatchUpPlayableItem
import com.galnevex.common.domain.player.LivePlayableItem
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.DoRegisterEventUseCase
import com.galnevex.core.usecases.GetAdInfoUseCase
import com.galnevex.core.usecases.GetChannelsForPlayerUseCase
import com.galnevex.core.usecases.GetExtendedInfoUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetPreviewInfoUseCase
import com.galnevex.core.usecases.GetSeasonsUseCase
import com.galnevex.core.usecases.PurchaseVodInfoPageUseCase
import com.galnevex.core.usecases.RefreshTokenUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * mutableState and mutableSimpleEvent come from ViewModalBase; nearly every failure handler here
 * posts a SimpleResponse with false and the error message to mutableSimpleEvent and sets the state
 * to ERROR.
 */
class PlayerFragmentViewModel constructor(
    private val getSeasonsUseCase: GetExtendedInfoUseCase,
    private val getEpisodesUseCase: GetSeasonsUseCase,
    private val getPreviewInfoUseCase: GetPreviewInfoUseCase,
    private val getPlayingLicenseUseCase: GetPlayingLicenseUseCase,
    private val purchaseVodInfoPageUseCase: PurchaseVodInfoPageUseCase,
    private val doRegisterEventUseCase: DoRegisterEventUseCase,
    private val getChannelsForPlayerUseCase: GetChannelsForPlayerUseCase,
    private val getAdInfoUseCase: GetAdInfoUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val configurationProvider: ClientConfigurationProvider
) : ViewModalBase() {
    /**
     * Read only by persistPinRequestedStateInLivePlayableItem, which copies it into the item that
     * reloadLive sends.
     */
    var isPinRequestPassed = false
    /**
     * Starts at -1 and holds that value until setSelectedAssetPosition posts a real position.
     */
    private val mutableFocusedItemPosition = MutableLiveData(-1)
    private val mutablePlayableItem = MutableLiveData<PlayableItem>()
    private val mutableErrorItem = MutableLiveData<Event<PlayableItem>>()
    /**
     * Flat list of episodes from every season loaded so far. getSeasonsAndEpisodes clears it, and
     * getNextAsset searches it.
     */
    var episodes = mutableListOf<IAsset>()
    /**
     * Holds one (season title, episodes) pair per season, in the order the season requests
     * complete.
     */
    private val mutableEpisodes = MutableLiveData<MutableList<Pair<String, List<IAsset>>>>()
    private val mutableNotAllowedProgramEvent = MutableLiveData<Event<Program>>()
    val notAllowedProgramEvent: LiveData<Event<Program>> get() = mutableNotAllowedProgramEvent
    private val mutableCheckParentalEvent = MutableLiveData<Event<PlayableItem>>()
    val checkParentalEvent: LiveData<Event<PlayableItem>> get() = mutableCheckParentalEvent
    private val mutableAdPlayableItem = MutableLiveData<PlayableItem>()
    private val mutableNextAsset = MutableLiveData<IAsset?>()
    /**
     * Kept so a new live load can cancel the channel fetch still running for the previous one.
     */
    private var getChannelsForPlayerJob: Job? = null
    /**
     * Raised by each getSeasonsAndEpisodes call; results tagged with an older value are ignored.
     */
    private var seriesGeneration = 0
    private val mutableAccountInfo = MutableLiveData<AccountInfo>()

    val focusedItemPosition: LiveData<Int> get() = mutableFocusedItemPosition
    val playableItem: LiveData<PlayableItem> get() = mutablePlayableItem
    val errorItem: LiveData<Event<PlayableItem>> get() = mutableErrorItem
    val allEpisodes: LiveData<MutableList<Pair<String, List<IAsset>>>> get() = mutableEpisodes
    val adPlayableItem: LiveData<PlayableItem> get() = mutableAdPlayableItem
    val nextAsset: LiveData<IAsset?> get() = mutableNextAsset
    val accountInfo: LiveData<AccountInfo> get() = mutableAccountInfo

    fun setSelectedAssetPosition(selectedPosition: Int) {
        mutableFocusedItemPosition.postValue(selectedPosition)
    }

    /**
     * Clears the flat episode list at once, before launching, so getNextAsset never mixes episodes
     * from the previous series with this one. A failed season request leaves the state unchanged.
     */
    fun getSeasonsAndEpisodes(seriesId: String) {
        episodes.clear()
        val generation = ++seriesGeneration
        viewModelScope.launch {
            getSeasonsUseCase.invoke(
                ExtendedAssetParams("series", seriesId),
                onSuccess = { assets ->
                    if (generation == seriesGeneration) for (asset in assets) {
                        // Only AssetVod results count as seasons. Each one posts a fresh empty
                        // list and then requests its episodes, using the season's title as the
                        // label and originalId, or an empty string if that is null, as the id.
                        if (asset is AssetVod) {
                            // postValue applies on the main thread later. getExtendedItem appends
                            // to whatever list is current when its result arrives, and if the
                            // value is still null, its ?.add skips the pair, while episodes still
                            // receives the assets.
                            resetEpisodes()
                            getExtendedItem("series", asset.originalId ?: "", asset.title)
                        }
                    }
                },
                onError = { }
            )
        }
    }

    /**
     * Each call launches its own coroutine. If a series has two seasons, both requests run side by
     * side, and allEpisodes lists them in the order they finish. The same list instance is posted
     * again after the add, so observers are told about the change.
     */
    fun getExtendedItem(type: String, id: String, season: String) {
        val generation = seriesGeneration
        viewModelScope.launch {
            getEpisodesUseCase.invoke(
                ExtendedAssetParams(type, id),
                onSuccess = { response ->
                    if (generation == seriesGeneration) {
                        episodes.addAll(response)
                        mutableEpisodes.value?.add(Pair(season, response))
                        mutableEpisodes.postValue(mutableEpisodes.value)
                    }
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                })
        }
    }

    private fun resetEpisodes() {
        mutableEpisodes.postValue(arrayListOf())
    }

    /**
     * Requests a TRAILER license from the mapped asset, with no existing playable item. On success
     * the trailer becomes the posted playableItem.
     */
    private fun getTrailerInfo(abstractMediaElement: AbstractMediaElement) {
        val asset = AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement)
        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(
                    asset = asset,
                    playableItem = null,
                    type = GetPlayingLicenseUseCase.Params.PlayingLicenseType.TRAILER
                ),
                onSuccess = { playableItem ->
                    mutablePlayableItem.postValue(playableItem)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Sends the id and ad type as one Pair. The result only shows up in the view state; nothing
     * else is posted.
     */
    fun getAdInfo(id: String, adType: AdvertisementTypes) {
        viewModelScope.launch {
            getAdInfoUseCase.invoke(
                Pair(id, adType),
                onSuccess = {
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * A successful preview lookup goes straight to getLicense, which chooses LIVE or VOD from the
     * returned asset and posts LOADING at that point. No LOADING is posted while the preview
     * itself is being fetched.
     */
    private fun getPreviewInfo(params: String) {
        viewModelScope.launch {
            getPreviewInfoUseCase.invoke(
                params,
                { getLicense(it) },
                {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Public entry point. toPosition defaults to "0" and only matters for the VOD-style branch of
     * loadElement.
     */
    fun loadMediaElementAsset(abstractMediaElement: AbstractMediaElement, toPosition: String = "0", playableItem: PlayableItem? = null) =
        loadElement(abstractMediaElement, toPosition, playableItem)

    /**
     * Dispatch is by exact typeAsset string. For example, "DVR" goes to getRecordingLicense and a
     * RECORDING license; any string not listed falls through to the trailer, preview or VOD
     * branch.
     */
    private fun loadElement(abstractMediaElement: AbstractMediaElement, toPosition: String = "0", playableItem: PlayableItem? = null) {

        if (abstractMediaElement.typeAsset == "LIVE") {

            loadLiveElement(abstractMediaElement)

        } else if (abstractMediaElement.typeAsset == "LIVE_CATCHUP") {

            // The caller must pass null or a CatchUpPlayableItem here, because any other
            // PlayableItem type fails the cast with a ClassCastException.
            getCatchUpLicense(AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement), playableItem as CatchUpPlayableItem?)

        } else if (abstractMediaElement.typeAsset == "LIVE_START_OVER") {

            getStartOverLicense(AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement))

        } else if (abstractMediaElement.typeAsset == "DVR") {

            getRecordingLicense(AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement))

        } else {
            // The bookmark is written onto the caller's element before it is mapped or passed on,
            // so every later read of positionBookmark sees toPosition. Live, catch-up, start-over
            // and DVR elements keep their old bookmark.
            abstractMediaElement.positionBookmark = toPosition

            when (abstractMediaElement.infoPageButtonType) {
                InfoPageButtonType.TRAILER -> getTrailerInfo(abstractMediaElement)
                // A null previewId becomes an empty string, which is still sent to the preview use
                // case.
                InfoPageButtonType.PREVIEW -> getPreviewInfo(abstractMediaElement.previewId ?: "")
                else -> getLicense(AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement))
            }
        }
    }

    /**
     * Sends the whole element to the purchase use case and posts the playable item it returns,
     * with the LOADING, SUCCESS and ERROR states around the call.
     */
    private fun purchaseLicense(element: AbstractMediaElement, toPosition: String = "0") {

        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            purchaseVodInfoPageUseCase.invoke(
                element,
                onSuccess = { playableItem ->
                    mutablePlayableItem.postValue(playableItem)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Live elements first load the channel list, and only after that request a license.
     */
    private fun loadLiveElement(abstractMediaElement: AbstractMediaElement) {
        getChannelsForPlayer(abstractMediaElement)
    }

    /**
     * The channel result itself is not used. Success only triggers getLicense on the mapped asset.
     */
    private fun getChannelsForPlayer(abstractMediaElement: AbstractMediaElement) {
        // Cancelling stops a channel fetch still in progress, so after quick channel changes only
        // the newest one goes on to request a license. getLicense launches its own coroutine in
        // viewModelScope rather than under this job, so a license request that has already started
        // keeps running.
        getChannelsForPlayerJob?.cancel()
        getChannelsForPlayerJob = viewModelScope.launch {
            getChannelsForPlayerUseCase.invoke(
                Unit,
                { getLicense(AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement)) },
                {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }.also { it.start() }
    }

    /**
     * An existing CatchUpPlayableItem, if given, is sent along with the asset. If the use case
     * returns a LivePlayableItem, it is converted with liveToCatchupPlayableItem before posting;
     * any other item is posted unchanged.
     */
    private fun getCatchUpLicense(iAsset: IAsset, playableItem: CatchUpPlayableItem? = null) {
        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(
                    asset = iAsset,
                    type = GetPlayingLicenseUseCase.Params.PlayingLicenseType.CATCH_UP,
                    playableItem = playableItem
                ),
                onSuccess = {
                    mutablePlayableItem.postValue((it as? LivePlayableItem)?.liveToCatchupPlayableItem() ?: it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Builds a START_OVER license from the asset alone, with no existing playable item.
     */
    private fun getStartOverLicense(iAsset: IAsset) {
        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(
                    asset = iAsset,
                    type = GetPlayingLicenseUseCase.Params.PlayingLicenseType.START_OVER
                ),
                onSuccess = {
                    mutablePlayableItem.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * The license type comes from the asset's class: an AssetLive gets LIVE and anything else,
     * such as an AssetVod, gets VOD. Used directly for VOD-style elements and as the success step
     * of the live and preview flows.
     */
    private fun getLicense(iAsset: IAsset) {
        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(
                    asset = iAsset,
                    type = if (iAsset is AssetLive) GetPlayingLicenseUseCase.Params.PlayingLicenseType.LIVE
                    else GetPlayingLicenseUseCase.Params.PlayingLicenseType.VOD
                ),
                onSuccess = {
                    mutablePlayableItem.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Requests a LIVE license for an item that is already playable, with no asset. Unlike the
     * flows started from loadElement, it posts no LOADING state first.
     */
    fun loadLiveAsset(item: PlayableItem) {
        viewModelScope.launch {
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(
                    asset = null,
                    playableItem = item,
                    type = GetPlayingLicenseUseCase.Params.PlayingLicenseType.LIVE
                ),
                onSuccess = {
                    mutablePlayableItem.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Same as loadLiveAsset, except the item first goes through
     * persistPinRequestedStateInLivePlayableItem, so the current PIN result can carry over to the
     * reloaded item.
     */
    fun reloadLive(item: LivePlayableItem) {
        viewModelScope.launch {
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(asset = null, type = GetPlayingLicenseUseCase.Params.PlayingLicenseType.LIVE, playableItem = item.persistPinRequestedStateInLivePlayableItem()),
                onSuccess = {
                    mutablePlayableItem.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }


    /**
     * Requests a START_OVER license from an existing live item instead of from an asset, and posts
     * no LOADING state.
     */
    fun loadStartOverAsset(item: LivePlayableItem) {
        viewModelScope.launch {
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(
                    asset = null,
                    playableItem = item,
                    type = GetPlayingLicenseUseCase.Params.PlayingLicenseType.START_OVER
                ),
                onSuccess = {
                    mutablePlayableItem.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Fire-and-forget: both outcomes are ignored, and neither the state nor any event changes.
     */
    fun sendEvent(map: Map<String, String>) {
        viewModelScope.launch {
            doRegisterEventUseCase.invoke(
                map,
                onSuccess = { },
                onError = { }
            )
        }
    }

    /**
     * Same pattern as getStartOverLicense, with the RECORDING license type; loadElement reaches it
     * for "DVR" elements.
     */
    private fun getRecordingLicense(iAsset: IAsset) {
        viewModelScope.launch {
            mutableState.postValue(ViewState.LOADING)
            getPlayingLicenseUseCase.invoke(
                GetPlayingLicenseUseCase.Params(
                    asset = iAsset,
                    type = GetPlayingLicenseUseCase.Params.PlayingLicenseType.RECORDING
                ),
                onSuccess = {
                    mutablePlayableItem.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    // Posts the episode that follows the given one in season/episode order, or null if none.
    fun getNextAsset(abstractMediaElement: AbstractMediaElement) {
        // Every entry in episodes, and the mapped current asset, must be an AssetVod, or the casts
        // below throw a ClassCastException.
        val asset = AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement)
        // With one episode or none, null is posted.
        if (episodes.size > 1) {
            // Sorted by season, then by episode, so the order does not depend on when each
            // season's request finished.
            val sortedList = episodes.sortedWith(compareBy(
                { (it as AssetVod).vodInfo.season },
                { (it as AssetVod).vodInfo.episode }
            ))
            // Matches on season and episode numbers only, not on id, and returns the first match.
            // For example, with S1E1, S1E2 and S2E1, the current S1E2 is found at index 1.
            val currentAssetPosition = sortedList.indexOfFirst {
                (it as AssetVod).vodInfo.season == (asset as AssetVod).vodInfo.season
                        && it.vodInfo.episode == asset.vodInfo.episode
            }
            // Continuing the example, index 1 yields S2E1. For S2E1, at index 2, getOrNull(3)
            // returns null. An episode that is not in the list also gives null.
            mutableNextAsset.postValue(if (currentAssetPosition > -1) sortedList.getOrNull(currentAssetPosition + 1) else null)

        } else {
            mutableNextAsset.postValue(null)
        }
    }

    /**
     * LOADING is posted before the coroutine starts, unlike the license flows, which post it from
     * inside. On success the refreshed AccountInfo is published through accountInfo.
     */
    fun refreshToken() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            refreshTokenUseCase.invoke(
                Unit,
                {
                    mutableAccountInfo.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Only these five are detached. Observers of allEpisodes, adPlayableItem, nextAsset and
     * accountInfo stay registered for this owner.
     */
    fun removeAllObservers(viewLifecycleOwner: LifecycleOwner) {
        focusedItemPosition.removeObservers(viewLifecycleOwner)
        playableItem.removeObservers(viewLifecycleOwner)
        errorItem.removeObservers(viewLifecycleOwner)
        notAllowedProgramEvent.removeObservers(viewLifecycleOwner)
        checkParentalEvent.removeObservers(viewLifecycleOwner)
    }

    /**
     * When the configuration enables it, the item is copied with this view model's
     * isPinRequestPassed, so if that flag is true the copy carries true. Otherwise the same
     * instance is returned unchanged.
     */
    private fun LivePlayableItem.persistPinRequestedStateInLivePlayableItem() =
        if (configurationProvider.shouldPersistPinRequestedStateInPlayerLive()) copy(pinRequested = this@PlayerFragmentViewModel.isPinRequestPassed) else this
}
