/*
 * Requests the current asset's wishlist state only if wishlists are configured, the asset is not
 * an EPISODE and shouldShowWishlist holds.
 */
package com.normevik.fragments.infopages

internal class WishListChecker(
  private val fragment: MovieInfoPageFragment
) {
  fun check() {
    if (!fragment.clientConfigurationProvider.hasWishList()) {
      return
    }
    val asset = fragment.infoPageViewModel.assetVod.value
    // A null asset has a null subtype, so it passes this check.
    if (asset?.subtype == "EPISODE") {
      return
    }
    if (!fragment.shouldShowWishlist) {
      return
    }
    // Requests the wishlist state of the current asset
    fragment.infoPageViewModel.getIsOnWishList()
  }
}
