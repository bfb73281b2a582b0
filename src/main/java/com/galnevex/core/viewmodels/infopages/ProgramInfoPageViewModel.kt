/*
 * Backs a program info page. It loads the program airing now, related titles, cast, deep-linked
 * extra info and the VOD asset of a full program page, deletes recordings and tracks whether an
 * asset is on the wishlist. Most loaders post LOADING to the shared mutableState inherited from
 * NavigableToVideoViewModel, launch the use case in viewModelScope, and in its callback post
 * SUCCESS or ERROR plus the result into their own LiveData. Because every loader writes the same
 * mutableState, the callback that arrives last decides the page state. Wishlist status runs
 * through isOnWishList: getIsOnWishList sets it first, and addRemoveFromWishList then toggles
 * based on it.
 */
package com.galnevex.core.viewmodels.infopages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.wishlist.Wishlist
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetCastAndCrewUseCase
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetFullProgramPageInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetProfileFavouriteUseCase
import com.galnevex.core.usecases.GetRecommendedVideoListUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.NavigableToVideoViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import kotlinx.coroutines.launch

/**
 * getLiveInfoUseCase is only passed to the parent and is not kept here, while getBookmarkUseCase
 * is both passed to the parent and kept as a private property.
 */
class ProgramInfoPageViewModel(
    private val getProfileFavouriteUseCase: GetProfileFavouriteUseCase,
    internal val getRecommendedVideoListUseCase: GetRecommendedVideoListUseCase,
    private val getChannelScheduleUseCase: GetChannelScheduleUseCase,
    private val getPlayingLicenseUseCase: GetPlayingLicenseUseCase,
    private val addContentToFavouritesUseCase: AddContentToFavouritesUseCase,
    private val removeContentFromFavouritesUseCase: RemoveContentFromFavouritesUseCase,
    private val getCastAndCrewUseCase: GetCastAndCrewUseCase,
    internal val getExtraInfoUseCase: GetExtraInfoUseCase,
    internal val getExtraInfoOfSeriesUseCase: GetSeriesExtraInfoUseCase,
    internal val getExtraInfoProgramUseCase: GetExtraInfoProgramUseCase,
    internal val getExtraInfoFolderUseCase: GetExtraInfoFolderUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    private val myFavouriteListChangedFlow: MyFavouriteListChangedFlow,
    private val getFullProgramPageInfoUseCase: GetFullProgramPageInfoUseCase
) : NavigableToVideoViewModel(
    getLiveInfoUseCase,
    getBookmarkUseCase
) {

    /**
     * Set only through setAssetLive, with a synchronous write rather than a posted one.
     */
    private val mutableAssetLive = MutableLiveData<AssetLive>()
    val assetLive: LiveData<AssetLive> get() = mutableAssetLive
    private val mutableWishlist = MutableLiveData<Wishlist>()
    val wishlist: LiveData<Wishlist> get() = mutableWishlist
    /**
     * Starts as SAVING, so until getIsOnWishList posts a result, addRemoveFromWishList treats the
     * asset as not saved and takes the add branch.
     */
    internal val mutableIsOnWishList = MutableLiveData(WishlistState.SAVING)
    val isOnWishList: LiveData<WishlistState> get() = mutableIsOnWishList

    /** The screens call it as a function; the getter of the property above has the same JVM name. */
    @JvmName("isOnWishListLiveData")
    fun isOnWishList(): LiveData<WishlistState> = isOnWishList
    /**
     * Receives null wrapped in an Event when nothing in today's schedule covers the current time.
     * The public getter exposes the mutable instance itself.
     */
    internal val mutableCurrentProgram = MutableLiveData<Event<Program?>>()
    val currentProgram: MutableLiveData<Event<Program?>> get() = mutableCurrentProgram
    private val mutableData = MutableLiveData<List<IAsset>>()
    val asset: LiveData<List<IAsset>> get() = mutableData
    internal val mutableRelatedContent = MutableLiveData<List<IAsset>>()
    val relatedContent: LiveData<List<IAsset>> get() = mutableRelatedContent
    internal val mutableCastInfoList = MutableLiveData<List<CastInfoItem>>()
    val castInfoList: LiveData<List<CastInfoItem>> get() = mutableCastInfoList
    internal val mutableExtraInfoEvent = MutableLiveData<Event<IAsset?>>()
    val extraInfoEvent: LiveData<Event<IAsset?>> get() = mutableExtraInfoEvent
    internal val mutableExtraInfo = MutableLiveData<IAsset?>()
    val extraInfo: LiveData<IAsset?> get() = mutableExtraInfo
    internal val mutableDeleteRecord = MutableLiveData<Boolean>()
    val deleteRecord: LiveData<Boolean> get() = mutableDeleteRecord
    internal val mutableVodAsset = MutableLiveData<AssetVod?>()
    val assetVod: LiveData<AssetVod?> get() = mutableVodAsset


    /**
     * Uses setValue rather than postValue, so it must be called on the main thread and observers
     * see the asset at once.
     */
    fun setAssetLive(asset: AssetLive) {
        mutableAssetLive.value = asset
    }

    /**
     * The schedule is fetched for today's day window and for the program's channelId, falling back
     * to the asset's own external id when the asset has no program.
     */
    fun getCurrentProgram(asset: AssetLive) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getChannelScheduleUseCase.invoke(
                params = ProgramFilter(
                    dateStart = TimeUtils.getStartOfDay(),
                    dateEnd = TimeUtils.getEndOfDay(),
                    channelExternalId = asset.program?.channelId ?: asset.assetExternalId
                ),
                onSuccess = { programs ->
                    // Pick the program airing right now from today's schedule
                    val now = System.currentTimeMillis()
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableCurrentProgram.postValue(
                        Event(programs.firstOrNull { now >= it.startDate && now < it.endDate })
                    )
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * An empty id fails the whole page state, not the wishlist state, and no request is made.
     */
    fun addRemoveFromWishList(assetId: String) {
        if (assetId.isEmpty()) {
            mutableState.postValue(ViewState.ERROR)
            return
        }
        // Every add and remove is sent as VOD_MOVIE, whatever kind of asset the id belongs to.
        val type = WishlistTypes.VOD_MOVIE
        // Only SAVED leads to removal. NOT_SAVED and the transitional SAVING and REMOVING all lead
        // to an add. Because postValue applies later on the main thread, a second call before a
        // pending post lands still reads the previous state.
        if (isOnWishList.value == WishlistState.SAVED) {
            mutableIsOnWishList.postValue(WishlistState.REMOVING)
            viewModelScope.launch {
                // On success the state becomes NOT_SAVED and favourite-list listeners are notified
                // in a new coroutine. On failure the state goes back to SAVED.
                removeContentFromFavouritesUseCase.invoke(
                    params = Pair(
                        first = assetId,
                        second = type
                    ),
                    onSuccess = {
                        mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
                        viewModelScope.launch { myFavouriteListChangedFlow.myFavouriteListChanged() }
                    },
                    onError = {
                        mutableIsOnWishList.postValue(WishlistState.SAVED)
                    }
                )
            }
        } else {
            mutableIsOnWishList.postValue(WishlistState.SAVING)
            viewModelScope.launch {
                // This mirrors the remove branch. Success moves the state to SAVED and notifies
                // listeners, while failure falls back to NOT_SAVED.
                addContentToFavouritesUseCase.invoke(
                    params = Pair(
                        first = assetId,
                        second = type
                    ),
                    onSuccess = {
                        mutableIsOnWishList.postValue(WishlistState.SAVED)
                        viewModelScope.launch { myFavouriteListChangedFlow.myFavouriteListChanged() }
                    },
                    onError = {
                        mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
                    }
                )
            }
        }
    }

    /**
     * An empty id posts ERROR to the page state and leaves isOnWishList at its current value.
     */
    fun getIsOnWishList(assetId: String) {
        if (assetId.isEmpty()) {
            mutableState.postValue(ViewState.ERROR)
            return
        }
        // Use the cached wishlist when present, otherwise ask the backend
        mutableWishlist.value?.let {
            // When a Wishlist is cached, membership is answered locally with no backend call.
            if (it.isOnWishlist(assetId)) {
                mutableIsOnWishList.postValue(WishlistState.SAVED)
            } else {
                mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
            }
        } ?: run {
            viewModelScope.launch {
                // The first element of the returned pair decides saved or not saved. A failed
                // lookup is shown as NOT_SAVED, so the next toggle will try to add.
                getProfileFavouriteUseCase.invoke(
                    params = assetId,
                    onSuccess = { favourites ->
                        if (favourites.first) {
                            mutableIsOnWishList.postValue(WishlistState.SAVED)
                        } else {
                            mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
                        }
                    },
                    onError = {
                        mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
                    }
                )
            }
        }
    }

    /**
     * Recommendations are requested with the asset's id and type.
     */
    fun getRelatedContent(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getRecommendedVideoListUseCase.invoke(
                params = GetRecommendedVideoListUseCase.RecommendedVideoParams(
                    idAsset = asset.idAsset,
                    type = asset.type
                ),
                onSuccess = { related ->
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableRelatedContent.postValue(related.filter { it.idAsset != asset.idAsset })
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * The asset's id is the only input, and the list is posted unchanged on success.
     */
    fun getCastAndCrew(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getCastAndCrewUseCase.invoke(
                params = asset.idAsset,
                onSuccess = { castInfo ->
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableCastInfoList.postValue(castInfo)
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Unlike the other loaders, this one never posts LOADING or SUCCESS, only ERROR on failure.
     * Each success posts the same value twice: once as plain LiveData for rendering and once
     * wrapped in an Event.
     */
    fun getExtraInfoAsset(type: DeepLinkAssetType, externalId: String, channelId: String?, startDate: Long? = null) {
        viewModelScope.launch {
            val onSuccess: (IAsset?) -> Unit = { extraInfo ->
                mutableExtraInfo.postValue(extraInfo)
                mutableExtraInfoEvent.postValue(Event(extraInfo))
            }
            val onError: (Throwable) -> Unit = {
                mutableState.postValue(ViewState.ERROR)
            }
            // Each kind of deep-linked asset has its own extra info source
            when (type) {
                // Series lookups use only the external id, and channelId and startDate are
                // ignored.
                DeepLinkAssetType.SERIES -> getExtraInfoOfSeriesUseCase.invoke(
                    params = externalId,
                    onSuccess = onSuccess,
                    onError = onError
                )
                // Program lookups take the id, the optional channel and the optional start time
                // together.
                DeepLinkAssetType.PROGRAM -> getExtraInfoProgramUseCase.invoke(
                    params = GetExtraInfoProgramUseCase.Params(externalId, channelId, startDate),
                    onSuccess = onSuccess,
                    onError = onError
                )
                // A missing channel is sent to the folder lookup as an empty string rather than
                // null.
                DeepLinkAssetType.FOLDER -> getExtraInfoFolderUseCase.invoke(
                    params = Pair(externalId, channelId ?: ""),
                    onSuccess = onSuccess,
                    onError = onError
                )
                else -> getExtraInfoUseCase.invoke(
                    params = ExtraInfoEventParams(externalId, channelId, startDate),
                    onSuccess = onSuccess,
                    onError = onError
                )
            }
        }
    }

    /**
     * The boolean from the use case is posted to deleteRecord as it arrives, so a false result
     * still comes with SUCCESS.
     */
    fun deleteRecord(params: DeleteRecordUseCase.Params) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteRecordUseCase.invoke(
                params = params,
                onSuccess = { deleted ->
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableDeleteRecord.postValue(deleted)
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }

    }

    /**
     * Of the full program page result, only its VOD asset is kept. That asset may be null even
     * when the call succeeds.
     */
    fun loadProgramAsset(externalEventId: String, externalChannelId: String, startDate: Long) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getFullProgramPageInfoUseCase.invoke(
                params = GetFullProgramPageInfoUseCase.Params(
                    eventId = externalEventId,
                    channelId = externalChannelId,
                    startDate = startDate
                ),
                onSuccess = {
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableVodAsset.postValue(it.assetVod)
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /** The program's recording, which the service keys by the program's id. */
    fun deleteRecording(program: Program) = deleteRecord(DeleteRecordUseCase.Params(program.id, null))
}
