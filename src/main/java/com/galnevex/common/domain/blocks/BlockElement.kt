package com.galnevex.common.domain.blocks

/**
 * The value spells FAVOURITE even though the constant name spells FAVORITE.
 */
const val BLOCK_ELEMENT_FAVORITE_CHANNELS = "FAVOURITE_CHANNELS"
const val BLOCK_ELEMENT_LIVE_TV = "LIVETV"
const val BLOCK_ELEMENT_FAVOURITES = "FAVOURITES"
