package com.galnevex.common.domain.wishlist

/**
 * The ids of the titles and channels on the profile's list.
 */
data class Wishlist(
    val items: List<String> = emptyList(),
    val id: String? = null,
    val type: String? = null
) {
    fun isOnWishlist(id: String?): Boolean = id != null && id in items
}
