package com.normevik.fragments.infopages

import androidx.lifecycle.Observer
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.core.viewmodels.PurchaseState
import kotlinx.coroutines.flow.collectLatest

/**
 * Refreshes the wishlist state whenever the asset changes, if the wishlist is enabled and shown
 */
internal fun SeriesInfoPageFragment.observeAssetVod() {
    // Tied to the view lifecycle, so the observer is removed when the view is destroyed and is not
    // stacked when the view is recreated.
    infoPageViewModel.assetVod.observe(viewLifecycleOwner, Observer<AssetVod> { assetVod ->
        if (clientConfigurationProvider.hasWishList() && shouldShowWishlist) {
            // The emitted asset is not read. Each emission only triggers a fresh wishlist lookup,
            // with both conditions rechecked every time.
            infoPageViewModel.getIsOnWishList()
        }
    })
}

/**
 * Subscribe to a PurchaseState change
 *
 * [SUCCESS_SECOND_LEVEL] -> reset the flow and reload activity
 * else -> do nothing
 */
internal suspend fun SeriesInfoPageFragment.observePurchaseState() {
    // A newer event cancels an unfinished handler. This call suspends until the collecting
    // coroutine is cancelled.
    purchaseStateChangedEventFlow.events.collectLatest { purchaseRequestState ->
        when (purchaseRequestState) {
            is PurchaseState.SUCCESS_SECOND_LEVEL -> {
                // Resets the flow before the reload, as the contract above requires.
                purchaseStateChangedEventFlow.emit(false)
                reloadActivity()
            }
            else -> {
            }
        }
    }
}
