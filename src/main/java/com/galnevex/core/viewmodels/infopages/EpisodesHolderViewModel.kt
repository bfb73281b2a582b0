/*
 * Holds the state behind a VOD info page: the asset being shown and whether it is in the user's
 * favourites. setAssetVod uses setValue, so it must be called on the main thread and before the
 * other methods, which read the asset's external id. updateWishlistState settles SAVED or
 * NOT_SAVED from a Wishlist. addRemoveFromWishList first posts a transitional state, then calls
 * the add or remove use case. Success posts the new final state and failure restores the previous
 * one. Either way it signals the shared favourites flow.
 */
package com.galnevex.core.viewmodels.infopages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.wishlist.Wishlist
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import kotlinx.coroutines.launch

class EpisodesHolderViewModel(
    private val addContentToFavouritesUseCase: AddContentToFavouritesUseCase ,
    private val removeContentFromFavouritesUseCase: RemoveContentFromFavouritesUseCase,
    private val myFavouriteListChangedFlow: MyFavouriteListChangedFlow
) : ViewModalBase() {

    private val mutableAssetVod = MutableLiveData<AssetVod>()
    @set:JvmName("assetVodValue")
    var assetVod: AssetVod?
        get() = mutableAssetVod.value
        set(value) { mutableAssetVod.value = value }
    /**
     * The list starts as SAVING until updateWishlistState resolves it. Because SAVING is not
     * SAVED, a toggle made before then takes the add path.
     */
    internal val mutableIsOnWishList = MutableLiveData<WishlistState>(WishlistState.SAVING)
    val isOnWishList: LiveData<WishlistState>
        get() = mutableIsOnWishList

    /** The screens call it as a function; the getter of the property above has the same JVM name. */
    @JvmName("isOnWishListLiveData")
    fun isOnWishList(): LiveData<WishlistState> = isOnWishList

    fun setAssetVod(asset: AssetVod) {
        mutableAssetVod.value = asset
    }

    fun updateWishlistState(wishlist: Wishlist){
        // A missing asset or a null id both become "" and are turned into an ERROR state by the
        // check below.
        val assetExternalId: String =  assetVod?.assetExternalId ?:""

        if(assetExternalId.isEmpty()){
            this.getMutableState().postValue(
                ViewState.ERROR
            )
            return
        }

        mutableIsOnWishList.postValue(
            if((wishlist.isOnWishlist(assetExternalId))) WishlistState.SAVED else WishlistState.NOT_SAVED
        )

    }

    fun addRemoveFromWishList() {
        val assetExternalId: String =  assetVod?.assetExternalId ?:""


        if(assetExternalId.isEmpty()){
            this.getMutableState().postValue(
                ViewState.ERROR
            )
            return
        }


        // Only SAVED takes the remove path; any other state, including SAVING or REMOVING, takes
        // the add path.
        if (isOnWishList.value == WishlistState.SAVED) {
            mutableIsOnWishList.postValue(WishlistState.REMOVING)
            viewModelScope.launch {
                // Success leaves the asset NOT_SAVED, and failure restores SAVED.
                removeContentFromFavouritesUseCase.invoke(
                    Pair(assetExternalId, WishlistTypes.VOD_MOVIE),
                    { mutableIsOnWishList.postValue(WishlistState.NOT_SAVED) },
                    { mutableIsOnWishList.postValue(WishlistState.SAVED) }
                )
                myFavouriteListChangedFlow.myFavouriteListChanged()
            }
        } else {
            mutableIsOnWishList.postValue(WishlistState.SAVING)
            viewModelScope.launch {
                // Success marks the asset SAVED, and failure reverts it to NOT_SAVED.
                addContentToFavouritesUseCase.invoke(
                    Pair(assetExternalId, WishlistTypes.VOD_MOVIE),
                    { mutableIsOnWishList.postValue(WishlistState.SAVED) },
                    { mutableIsOnWishList.postValue(WishlistState.NOT_SAVED) }
                )
                myFavouriteListChangedFlow.myFavouriteListChanged()
            }
        }

        // The notification runs in the same coroutine as the add or remove request, after its
        // result.
    }
}
