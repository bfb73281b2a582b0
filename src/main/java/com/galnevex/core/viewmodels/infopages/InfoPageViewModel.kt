/*
 * Holds the state behind an asset info page as LiveData, filled by use cases that run in
 * viewModelScope and report through a success callback and an error callback. The screen sets the
 * page's asset first with setAssetVod. The wishlist lookup and toggle, the ticket-based purchase
 * check and the purchase-notification helpers all read assetVod.value, so if they run before it is
 * set they see null. Most loaders post LOADING to the shared mutableState and then SUCCESS or
 * ERROR. The last-season lookup chains three use cases, each starting the next from its success
 * callback. Values are written with postValue, so observers get them later on the main thread, not
 * at once.
 */
package com.galnevex.core.viewmodels.infopages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.asset.ExtendedAssetParams
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.wishlist.Wishlist
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.CancelSubscriptionUseCase
import com.galnevex.core.usecases.ClearChannelsUseCase
import com.galnevex.core.usecases.GetAllSeasonsUseCase
import com.galnevex.core.usecases.GetCastAndCrewUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetLiveRecommendationListUseCase
import com.galnevex.core.usecases.GetPackageItemsUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetPreviewInfoUseCase
import com.galnevex.core.usecases.GetProfileFavouriteUseCase
import com.galnevex.core.usecases.GetProfileWishlistUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.usecases.GetRailsElementsUseCase
import com.galnevex.core.usecases.GetRecommendedVideoListUseCase
import com.galnevex.core.usecases.GetVideoTicketListUseCase
import com.galnevex.core.usecases.PayOfferUseCase
import com.galnevex.core.usecases.PurchaseStatusRefreshedUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import kotlinx.coroutines.launch

/**
 * Each dependency is a use case or provider called from exactly one method below. The two internal
 * ones and the internal mutable fields can also be reached from outside this class within the
 * module.
 */
class InfoPageViewModel(
    private val getLiveRecommendationListUseCase: GetLiveRecommendationListUseCase,
    internal val getRecommendedVideoListUseCase: GetRecommendedVideoListUseCase,
    private val getProfileWishlistUseCase: GetProfileWishlistUseCase,
    private val getProfileFavouriteUseCase: GetProfileFavouriteUseCase,
    private val addContentToFavouritesUseCase: AddContentToFavouritesUseCase,
    private val removeContentFromFavouritesUseCase: RemoveContentFromFavouritesUseCase,
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
    private val getPlayingLicenseUseCase: GetPlayingLicenseUseCase,
    private val getRailsElementsUseCase: GetRailsElementsUseCase,
    private val getRailCategoryUseCase: GetRailCategoryUseCase,
    private val getAllSeasonsUseCase: GetAllSeasonsUseCase,
    private val getPreviewInfoUseCase: GetPreviewInfoUseCase,
    private val getVideoTicketListUseCase: GetVideoTicketListUseCase,
    private val getCastAndCrewUseCase: GetCastAndCrewUseCase,
    private val payOfferUseCase: PayOfferUseCase,
    private val getPackageItemsUseCase: GetPackageItemsUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val myFavouriteListChangedFlow: MyFavouriteListChangedFlow,
    private val cancelSubscriptionUseCase: CancelSubscriptionUseCase,
    internal val purchaseStatusRefreshedUseCase: PurchaseStatusRefreshedUseCase,
    private val clearChannelsUseCase: ClearChannelsUseCase,
) : ViewModalBase() {
    /**
     * The page's current asset. The wishlist id, the wishlist type and the ticket match all read
     * its value at call time.
     */
    internal val mutableAssetVod = MutableLiveData<AssetVod>()
    val assetVod: LiveData<AssetVod>
        get() = mutableAssetVod

    private val mutableWishlist = MutableLiveData<Wishlist>()
    val wishlist: LiveData<Wishlist>
        get() = mutableWishlist

    /**
     * Starts as SAVING until getIsOnWishList answers. addRemoveFromWishList removes only on SAVED,
     * so while the state is still SAVING a tap adds.
     */
    internal val mutableIsOnWishList = MutableLiveData(WishlistState.SAVING)
    val isOnWishList: LiveData<WishlistState>
        get() = mutableIsOnWishList

    /** The screens call it as a function; the getter of the property above has the same JVM name. */
    @JvmName("isOnWishListLiveData")
    fun isOnWishList(): LiveData<WishlistState> = isOnWishList

    internal val mutableIAsset = MutableLiveData<Event<IAsset>>()
    val iAsset: LiveData<Event<IAsset>>
        get() = mutableIAsset

    private val mutableTrailer = MutableLiveData<AssetVod>()
    val trailer: LiveData<AssetVod>
        get() = mutableTrailer

    private val mutablePreview = MutableLiveData<AssetVod>()
    val preview: LiveData<AssetVod>
        get() = mutablePreview

    private val mutableLastAsset = MutableLiveData<IAsset>()
    val lastAsset: LiveData<IAsset>
        get() = mutableLastAsset

    /**
     * Posted true by every failure or empty result in the last-season chain. Nothing in this class
     * posts false.
     */
    private val mutableEmptyAsset = MutableLiveData<Boolean>()
    val emptyAsset: LiveData<Boolean>
        get() = mutableEmptyAsset

    internal val mutableRelatedContent = MutableLiveData<List<IAsset>>()
    val relatedContent: LiveData<List<IAsset>>
        get() = mutableRelatedContent

    private val mutableVideoTicketList = MutableLiveData<List<IAsset>>()

    val videoTicketList: LiveData<List<IAsset>>
        get() = mutableVideoTicketList
    /**
     * Written both by the ticket match in isAssetPurchased and directly by setAssetPurchased. The
     * later post wins.
     */
    internal val mutableAssetPurchased = MutableLiveData<Boolean>()

    val assetPurchased: LiveData<Boolean>
        get() = mutableAssetPurchased

    private val mutableCastInfoList = MutableLiveData<List<CastInfoItem>>()

    val castInfoList: LiveData<List<CastInfoItem>>
        get() = mutableCastInfoList

    /**
     * The same PurchaseOptions passed to payOffer is echoed here on success. offerError gets it on
     * failure, so observers know which offer the result belongs to.
     */
    internal val mutableOfferResult = MutableLiveData<PurchaseOptions>()

    val offerResult: LiveData<PurchaseOptions>
        get() = mutableOfferResult

    internal val mutableOfferError = MutableLiveData<PurchaseOptions>()

    val offerError: LiveData<PurchaseOptions>
        get() = mutableOfferError

    internal val mutableCancelSubscriptionResult = MutableLiveData<BaseResponseApi>()

    val cancelSubscriptionResult: LiveData<BaseResponseApi>
        get() = mutableCancelSubscriptionResult

    /**
     * Filled only by fillAssetWithLiveInfo, which posts the updated asset through postEvent.
     */
    private val mutableLiveInfo = MutableLiveData<Event<IAsset>>()
    val liveInfo: LiveData<Event<IAsset>>
        get() = mutableLiveInfo

    internal val mutableLogout = MutableLiveData<Event<Unit>>()
    val logout: LiveData<Event<Unit>>
        get() = mutableLogout

    internal val mutablePurchaseStatusRefreshed = MutableLiveData<Event<Unit>>()
    val purchaseStatusRefreshed: LiveData<Event<Unit>>
        get() = mutablePurchaseStatusRefreshed

    /**
     * Uses value rather than postValue, so it must run on the main thread. Methods that read
     * assetVod.value see the new asset right after this call returns.
     */
    fun setAssetVod(asset: AssetVod) {
        mutableAssetVod.value = asset
    }

    fun fetchWishlist() {
        viewModelScope.launch {
            // The first argument is passed as an empty string. The error callback posts only the
            // shared ERROR state and leaves wishlist unchanged.
            getProfileWishlistUseCase(
                "",
                // A profile with no favourites has an empty wishlist (the use case gives none).
                { mutableWishlist.postValue(it ?: Wishlist()) },
                { mutableState.postValue(ViewState.ERROR) },
            )
        }
    }

    /**
     * The id is derived from assetVod.value before any launch. typeAsset is compared exactly,
     * "SERIES" in upper case and "season" in lower case. Any other value, including a null asset,
     * goes through the nested ifNullOrEmptyDefault calls over assetExternalId, idAsset and
     * originAsset, with "" as the last default.
     */
    fun getIsOnWishList() {
        // Series and seasons use their own id; other assets fall back from external id to id to origin
        val assetId = if (assetVod.value?.typeAsset == "SERIES") {
            assetVod.value?.idAsset
                ?: ""
        } else if (assetVod.value?.typeAsset == "season") {
            assetVod.value?.idAsset
                ?: ""
        } else ifNullOrEmptyDefault(
            assetVod.value?.assetExternalId,
            ifNullOrEmptyDefault(
                assetVod.value?.idAsset,
                assetVod.value?.originAsset ?: ""
            )
        )
        // An empty id posts ERROR and starts no request, so isOnWishList keeps its earlier state.
        if (assetId.isEmpty()) {
            mutableState.postValue(ViewState.ERROR)
            return
        }
        viewModelScope.launch {
            // The success value is a Pair whose first element alone decides SAVED or NOT_SAVED.
            // The String is ignored.
            getProfileFavouriteUseCase(
                assetId,
                { (isFavourite, _): Pair<Boolean, String> ->
                    mutableIsOnWishList.postValue(
                        if (isFavourite) WishlistState.SAVED else WishlistState.NOT_SAVED
                    )
                },
                { mutableState.postValue(ViewState.ERROR) },
            )
        }
    }

    /**
     * The licence type is picked in order: AssetLive gives LIVE and AssetRecording gives RECORDING
     * before the type string is looked at. So a live asset whose type is "TRAILER" still gets
     * LIVE. Only other assets are split into TRAILER by the exact string, or VOD otherwise.
     */
    fun getLicenceFromAsset(asset: IAsset) {
        viewModelScope.launch {
            getPlayingLicenseUseCase(
                GetPlayingLicenseUseCase.Params(
                    asset = asset,
                    type = when (asset) {
                        is AssetLive -> GetPlayingLicenseUseCase.Params.PlayingLicenseType.LIVE
                        is AssetRecording -> GetPlayingLicenseUseCase.Params.PlayingLicenseType.RECORDING
                        else -> {
                            if (asset.type == "TRAILER") GetPlayingLicenseUseCase.Params.PlayingLicenseType.TRAILER
                            else GetPlayingLicenseUseCase.Params.PlayingLicenseType.VOD
                        }
                    }
                ),
                LicenceFromAssetSuccessHandler(this@InfoPageViewModel, asset),
                LicenceFromAssetErrorHandler(this@InfoPageViewModel)
            )
        }
    }

    fun addRemoveFromWishList() {

        // The same id derivation as in getIsOnWishList. Keep both in step so the id checked is the
        // id added or removed.
        val assetId = if (assetVod.value?.typeAsset == "SERIES") {
            assetVod.value?.idAsset
                ?: ""
        } else if (assetVod.value?.typeAsset == "season") {
            assetVod.value?.idAsset
                ?: ""
        } else ifNullOrEmptyDefault(
            assetVod.value?.assetExternalId,
            ifNullOrEmptyDefault(
                assetVod.value?.idAsset,
                assetVod.value?.originAsset ?: ""
            )
        )
        if (assetId.isEmpty()) {
            mutableState.postValue(ViewState.ERROR)
            return
        }

        // "VOD" maps to VOD_MOVIE, and "SERIES" or "season" map to VOD_SERIES. Any other
        // typeAsset, including null, is sent as LIVE_TV_CHANNEL.
        val type = when (assetVod.value?.typeAsset) {
            "VOD" -> {
                WishlistTypes.VOD_MOVIE
            }

            "SERIES" -> {
                WishlistTypes.VOD_SERIES
            }

            "season" -> {
                WishlistTypes.VOD_SERIES
            }

            else -> {
                WishlistTypes.LIVE_TV_CHANNEL
            }
        }
        // Only SAVED takes the remove path; NOT_SAVED, SAVING and REMOVING all add. postValue lands
        // later on the main thread, so isOnWishList.value still holds the earlier state until
        // then.
        if (isOnWishList.value == WishlistState.SAVED) {
            // REMOVING is posted before the request so the page can show progress. On success it
            // becomes NOT_SAVED. On error isOnWishList stays REMOVING and only the shared state
            // turns ERROR.
            mutableIsOnWishList.postValue(WishlistState.REMOVING)
            viewModelScope.launch {
                removeContentFromFavouritesUseCase(
                    Pair(assetId, type),
                    { mutableIsOnWishList.postValue(WishlistState.NOT_SAVED) },
                    { mutableState.postValue(ViewState.ERROR) }
                )
                // Runs after the use-case call returns, whether the removal succeeded or failed,
                // so listeners of the favourites flow are told in both cases.
                myFavouriteListChangedFlow.myFavouriteListChanged()
            }
        } else {
            // Mirrors the remove path. SAVING is posted at once, SAVED on success, and on error
            // the state stays SAVING while ERROR is posted.
            mutableIsOnWishList.postValue(WishlistState.SAVING)
            viewModelScope.launch {
                addContentToFavouritesUseCase(
                    Pair(assetId, type),
                    { mutableIsOnWishList.postValue(WishlistState.SAVED) },
                    { mutableState.postValue(ViewState.ERROR) }
                )
                myFavouriteListChangedFlow.myFavouriteListChanged()
            }
        }
    }
    fun getTrailerInfo(id: String) {
        viewModelScope.launch {
            getExtraInfoUseCase(
                ExtraInfoEventParams(id),
                { trailer: IAsset -> mutableTrailer.postValue(trailer as? AssetVod) },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    /**
     * Shares mutableRelatedContent with getRelatedContent. If both run, whichever success arrives
     * last decides the list shown.
     */
    fun getLiveRecommendationList(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getLiveRecommendationListUseCase(
                asset,
                { recommendations: List<IAsset> ->
                    mutableRelatedContent.postValue(recommendations)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    /**
     * Posts LOADING at once, then the recommended list and SUCCESS, or ERROR on failure.
     */
    fun getRelatedContent(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getRecommendedVideoListUseCase(
                recommendedVideoParams(asset),
                { related: List<IAsset> ->
                    mutableRelatedContent.postValue(related)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }


    /**
     * Chain: first HOME rail block, then all seasons of the asset, then that block's category,
     * then the last season. No block or a rail or seasons failure posts emptyAsset as true.
     */
    fun getLastAssetFromSerie(asset: IAsset, language: String) {
        // Only the first block of the HOME rails is used. An empty block list ends the chain with
        // emptyAsset true.
        viewModelScope.launch {
            getRailsElementsUseCase(
                MenuSectionTypes.HOME,
                { blocks: List<BlockElement> ->
                    val blockElement = blocks.firstOrNull()
                    if (blockElement == null) {
                        mutableEmptyAsset.postValue(true)
                    } else {
                        getAllSeasons(asset, blockElement, language)
                    }
                },
                { mutableEmptyAsset.postValue(true) }
            )
        }
    }

    /**
     * postValue keeps only the last value queued before the main thread runs. So a reset posted
     * just after a success can replace that list before observers ever see it.
     */
    fun resetRelatedContent() {
        mutableRelatedContent.postValue(listOf())
    }

    fun getPackageContent(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getPackageItemsUseCase(
                GetPackageItemsUseCase.Params(
                    id = asset.idAsset,
                    type = asset.type
                ),
                PackageContentSuccessHandler(this@InfoPageViewModel),
                PackageContentErrorHandler(this@InfoPageViewModel)
            )
        }
    }

    /**
     * The category result itself is ignored; the call acts as a gate before the last asset is
     * posted. For seasons [S1, S2, S3] the page gets S3, and an empty season list posts emptyAsset
     * true.
     */
    private fun loadLastAsset(
        assets: List<IAsset>,
        blockElement: BlockElement,
        language: String
    ) {
        viewModelScope.launch {
            getRailCategoryUseCase(
                Pair(blockElement.toCategory(clientConfigurationProvider = clientConfigurationProvider), CategoryParams(null)),
                { _: Category ->
                    val last = assets.lastOrNull()
                    if (last == null) {
                        mutableEmptyAsset.postValue(true)
                    } else {
                        mutableLastAsset.postValue(last)
                    }
                },
                { mutableEmptyAsset.postValue(true) }
            )
        }
    }

    /**
     * The series is asked for its seasons by its type and idAsset. The seasons then go to
     * loadLastAsset with the same block.
     */
    private fun getAllSeasons(asset: IAsset, blockElement: BlockElement, language: String) {
        viewModelScope.launch {
            getAllSeasonsUseCase(
                ExtendedAssetParams(
                    contentType = asset.type,
                    extendedId = asset.idAsset
                ),
                { seasons: List<IAsset> -> loadLastAsset(seasons, blockElement, language) },
                { mutableEmptyAsset.postValue(true) }
            )
        }
    }

    fun fetchVideoTicketList() {
        viewModelScope.launch {
            // The error callback is empty. A failed ticket fetch leaves videoTicketList and
            // assetPurchased as they were, with no ERROR state.
            getVideoTicketListUseCase(
                Unit,
                { tickets: List<IAsset> ->
                    mutableVideoTicketList.postValue(tickets)
                    // Each successful fetch re-evaluates assetPurchased against the asset current
                    // at callback time.
                    isAssetPurchased(tickets)
                },
                { }
            )
        }
    }

    fun getPreviewInfo(id: String) {
        viewModelScope.launch {
            getPreviewInfoUseCase(
                id,
                { preview: IAsset -> mutablePreview.postValue(preview as? AssetVod) },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    /**
     * A ticket counts only if its external id equals the page asset's and its status is exactly
     * "active". For example, with asset "x" and tickets (x, expired) and (x, active), the result
     * is true. If assetVod is null, only active tickets with a null external id would match.
     */
    private fun isAssetPurchased(ticketList: List<IAsset>) {
        val purchased = ticketList.any {
            it.assetExternalId == assetVod.value?.assetExternalId && it.assetTicketStatus == "active"
        }
        mutableAssetPurchased.postValue(purchased)
    }

    fun getCastAndCrew(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getCastAndCrewUseCase(
                asset.idAsset,
                { castInfo: List<CastInfoItem> ->
                    mutableCastInfoList.postValue(castInfo)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    fun resetCastAndCrewList() {
        mutableCastInfoList.postValue(emptyList())
    }

    /**
     * The asset is changed in place before it is posted. A null or empty token clears drmToken. A
     * null or empty mediaUid clears uri and keeps the old mediaUid. Otherwise mediaUid is copied
     * and drmToken is set again to the same token.
     */
    internal fun fillAssetWithLiveInfo(liveInfo: PlayableItem, asset: IAsset) {
        if (liveInfo.token.isNullOrEmpty()) {
            asset.drmToken = ""
        } else {
            asset.drmToken = liveInfo.token ?: ""
        }

        if (liveInfo.mediaUid.isNullOrEmpty()) {
            asset.uri = ""
        } else {
            liveInfo.mediaUid?.let {
                asset.mediaUid = it
                asset.drmToken = liveInfo.token ?: ""
            }
        }
        // Emits the changed asset as an event, then posts SUCCESS to the shared state.
        mutableLiveInfo.postEvent(asset)
        mutableState.postValue(ViewState.SUCCESS)
    }

    fun payOffer(purchaseOption: PurchaseOptions) {
        mutableState.postValue(ViewState.LOADING)
        // A missing externalId is sent as "" and a missing price as -1.0. The request is still
        // made with these defaults.
        val offerId = purchaseOption.externalId ?: ""
        val offerPrice = purchaseOption.price ?: -1.0
        viewModelScope.launch {
            payOfferUseCase(
                PayOfferUseCase.Params(
                    offerId = offerId,
                    offerPrice = offerPrice
                ),
                {
                    mutableOfferResult.postValue(purchaseOption)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                {
                    mutableOfferError.postValue(purchaseOption)
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * Success posts the service response to cancelSubscriptionResult before SUCCESS. Failure posts
     * only ERROR.
     */
    fun cancelSubscription(productId: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            cancelSubscriptionUseCase(
                params = CancelSubscriptionUseCase.Params(productId = productId),
                onSuccess = { response: BaseResponseApi ->
                    mutableCancelSubscriptionResult.postValue(response)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    fun purchaseStatusRefreshed(contentIds: List<String>) {
        // LOADING is posted here. Any later state comes from refreshPurchaseStatus, which receives
        // the launched coroutine's scope and this view model.
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            refreshPurchaseStatus(this, this@InfoPageViewModel, contentIds)
        }
    }

    fun clearLocalChannelsAfterPurchased() {
        viewModelScope.launch {
            // Both callbacks are empty, so the result of clearing channels is not reflected in any
            // LiveData.
            clearChannelsUseCase(
                params = Unit,
                onSuccess = { },
                onError = { }
            )
        }
    }

    // What the movie page does with the purchase notifications it collects: the page's asset is
    // matched by its id or external id.
    private fun AssetVod.isOneOf(assetIds: List<String>) = idAsset in assetIds || assetExternalId in assetIds

    /** The service made one of these assets available to the user, and it is this page's asset. */
    fun assetAlreadyPurchased(assetIds: List<String>): Boolean = assetVod.value?.isOneOf(assetIds) == true

    /**
     * Posts directly, bypassing the ticket check. A later fetchVideoTicketList can overwrite it.
     */
    fun setAssetPurchased(purchased: Boolean) {
        mutableAssetPurchased.postValue(purchased)
    }

    /** The page's asset when it is the one named, to be shown again with the price now in force. */
    fun updateAssetWithActivePrice(assetId: String?): AssetVod? =
        assetVod.value?.takeIf { assetId != null && it.isOneOf(listOf(assetId)) }

    /**
     * Unlike setAssetVod, this posts, so assetVod.value keeps the old asset until the main thread
     * runs. A null argument is ignored.
     */
    fun setAssetVodAfterSharedFlow(asset: AssetVod?) {
        asset?.let { mutableAssetVod.postValue(it) }
    }

    /** Availability is asked again through the user's tickets, which settle assetPurchased. */
    fun getAssetAvailable(assetIds: List<String>) {
        // Tickets are fetched again only when the page's asset is among the ids, matched by
        // idAsset or assetExternalId. Otherwise nothing happens.
        if (assetVod.value?.isOneOf(assetIds) == true) fetchVideoTicketList()
    }
}
