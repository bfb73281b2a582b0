package com.galnevex.common.domain.wishlist

enum class WishlistTypes {
    VOD_MOVIE,
    VOD_SERIES,
    LIVE_TV_CHANNEL
}
