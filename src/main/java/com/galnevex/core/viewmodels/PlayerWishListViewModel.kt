/*
 * Tracks whether one VOD asset is on the profile's wishlist and exposes that state to the player
 * screens as LiveData. invalidateWishlist asks the favourites use case and posts SAVED or
 * NOT_SAVED. toggleWishList chooses add or remove from the current state, shows REMOVING or SAVING
 * at once, and runs the use case in a viewModelScope coroutine. That coroutine posts the final
 * state, or reverts it on error, and signals MyFavouriteListChangedFlow only on success.
 * isToggleInFlight blocks overlapping toggles until the coroutine ends.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.GetProfileFavouriteUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerWishListViewModel(
    private val getProfileFavouriteUseCase: GetProfileFavouriteUseCase,
    private val removeContentFromFavouritesUseCase: RemoveContentFromFavouritesUseCase,
    private val addContentToFavouritesUseCase: AddContentToFavouritesUseCase,
    private val myFavouriteListChangedFlow: MyFavouriteListChangedFlow,
) : ViewModel() {

    /**
     * Starts as SAVING until a load posts a result.
     */
    private val mutableIsOnWishList = MutableLiveData(WishlistState.SAVING)
    val isOnWishList: LiveData<WishlistState> = mutableIsOnWishList

    /** The screens call it as a function; the getter of the property above has the same JVM name. */
    @JvmName("isOnWishListLiveData")
    fun isOnWishList(): LiveData<WishlistState> = isOnWishList

    /**
     * Set by toggleWishList before it launches a coroutine, and cleared in that coroutine's
     * finally block.
     */
    private var isToggleInFlight = false

    fun invalidateWishlist(assetVod: AssetVod) {
        loadProfileFavoritesById(getAssetId(assetVod))
    }

    fun toggleWishList(assetVod: AssetVod) {
        val assetId = getAssetId(assetVod)
        // The subtype also picks the wishlist type. Any other subtype returns here, before the
        // flag is set or the state changes.
        val wishlistType = when (assetVod.subtype) {
            "EPISODE" -> WishlistTypes.VOD_SERIES
            "VOD" -> WishlistTypes.VOD_MOVIE
            else -> return
        }

        // Anything other than SAVED leads to an add, including the initial SAVING. A toggle while
        // an add or remove is still in flight is ignored.
        if (isToggleInFlight) return
        isToggleInFlight = true
        if (isOnWishList.value == WishlistState.SAVED) {
            // setValue updates observers at once; the coroutines below use postValue for the final
            // state.
            mutableIsOnWishList.value = WishlistState.REMOVING
            removeFromFavorites(assetId, wishlistType)
        } else {
            mutableIsOnWishList.value = WishlistState.SAVING
            addToFavorites(assetId, wishlistType)
        }
        // Listeners are notified after a successful add or remove.

    }

    private fun loadProfileFavoritesById(
        assetId: String
    ): Job = viewModelScope.launch {
        // Only the Boolean in first is used. A failed lookup is shown as NOT_SAVED rather than
        // left in an intermediate state.
        getProfileFavouriteUseCase.invoke(assetId, { isMyFavorite ->
            mutableIsOnWishList.postValue(if (isMyFavorite.first) WishlistState.SAVED else WishlistState.NOT_SAVED)
        }, onError = {
            Timber.e(it)
            mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
        })
    }

    private fun removeFromFavorites(
        assetId: String,
        wishlistType: WishlistTypes
    ) {
        viewModelScope.launch {
            // Set from inside onSuccess and read after invoke returns. Listeners are notified only
            // if onSuccess has run by then.
            var succeeded = false
            try {
                // On error the state goes back to SAVED, since the item was on the list before the
                // remove.
                removeContentFromFavouritesUseCase.invoke(
                    Pair(assetId, wishlistType),
                    onSuccess = {
                        succeeded = true
                        mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
                        Timber.d("WishListViewModel remove $assetId to favourites success")
                    }, onError = {
                        mutableIsOnWishList.postValue(WishlistState.SAVED)
                        Timber.e(it)
                    }
                )
                if (succeeded) myFavouriteListChangedFlow.myFavouriteListChanged()
            } finally {
                // Runs on success, error, exception or cancellation. Without it, one failed call
                // would block every later toggle.
                isToggleInFlight = false
            }
        }
    }

    private fun addToFavorites(
        assetId: String,
        wishlistType: WishlistTypes
    ) {
        viewModelScope.launch {
            var succeeded = false
            try {
                // On error the state goes back to NOT_SAVED. A toggle made from the initial SAVING
                // state also ends here if the add fails.
                addContentToFavouritesUseCase.invoke(
                    Pair(assetId, wishlistType),
                    onSuccess = {
                        succeeded = true
                        mutableIsOnWishList.postValue(WishlistState.SAVED)
                        Timber.d("WishListViewModel add $assetId to favourites success")
                    }, onError = {
                        mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
                        Timber.e(it)
                    })
                if (succeeded) myFavouriteListChangedFlow.myFavouriteListChanged()
            } finally {
                // Same release as in removeFromFavorites, so a failed add still allows the next
                // toggle.
                isToggleInFlight = false
            }
        }
    }

    private fun getAssetId(assetVod: AssetVod): String {
        // For an episode, the wishlist entry is keyed by its series, so it takes seriesId, or an
        // empty string when that is null.
        val assetId = if (assetVod.subtype == "EPISODE") {
            assetVod.seriesId.orEmpty()
        } else {
            // For other subtypes, assetExternalId goes through ifNullOrEmptyDefault with idAsset
            // as the default, and idAsset in turn with originAsset.
            assetVod.assetExternalId.ifNullOrEmptyDefault<String>(
                assetVod.idAsset.ifNullOrEmptyDefault(
                    assetVod.originAsset
                )
            )
        }
        Timber.d("assetId=$assetId")
        return assetId
    }
}
