/*
 * Maps the wishlist lookup result to SAVED or NOT_SAVED.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.wishlist.WishlistState

internal class IsOnWishListSuccessHandler(
    private val viewModel: InfoPageViewModel
) : (Pair<Boolean, String>) -> Unit {

    override fun invoke(result: Pair<Boolean, String>) {
        // Only the Boolean half is read; the String is ignored and the view state is left
        // unchanged.
        viewModel.mutableIsOnWishList.postValue(
            if (result.first) WishlistState.SAVED
            else WishlistState.NOT_SAVED
        )
    }
}
