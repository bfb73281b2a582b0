/*
 * Stages a wishlist entry passes through while being saved or removed.
 */
package com.galnevex.common.domain.wishlist

enum class WishlistState {
    NOT_SAVED,
    SAVING,
    SAVED,
    REMOVING,
    REMOVED
}
