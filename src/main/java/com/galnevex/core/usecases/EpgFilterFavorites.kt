package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.EpgFilter

private const val FAVOURITES = "FAVOURITES"

/** The filter that shows only the user's favourite channels. */
fun EpgFilterFavorites(): EpgFilter = EpgFilter(id = FAVOURITES, title = FAVOURITES, type = FAVOURITES, name = FAVOURITES)
