/*
 * When the wishlist lookup fails, logs the throwable and sets the ERROR view state.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.core.viewmodels.ViewState

import timber.log.Timber

internal class IsOnWishListErrorHandler(
    private val viewModel: InfoPageViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
        // Failure falls back to NOT_SAVED, so the wishlist state is always given a value.
        viewModel.mutableIsOnWishList.postValue(WishlistState.NOT_SAVED)
        viewModel.mutableState.postValue(ViewState.ERROR)
    }
}
