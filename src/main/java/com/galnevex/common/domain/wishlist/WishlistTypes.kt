package com.galnevex.common.domain.wishlist

enum class WishlistTypes {
    VOD_MOVIE,
    VOD_SERIES,
    LIVE_TV_CHANNEL;

    /** The type as the favourites service stores it (the name the add/remove calls send). */
    val value: String
        get() = name
}
