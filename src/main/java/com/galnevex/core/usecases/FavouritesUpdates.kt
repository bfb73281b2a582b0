package com.galnevex.core.usecases

import com.galnevex.common.domain.wishlist.Wishlist
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** The favourites of one emission of the profile's list, as RemoveSeriesFromFavouriteUseCase reads them. */
internal val List<Wishlist>.favouritesList: List<Wishlist>
    get() = this

/** A favourite with the id and type the service keys it by. */
internal fun Wishlist.toCompassFavourite(): Wishlist = this

internal fun List<Wishlist>.toProfileUpdateFavouritesList(): List<Wishlist> = this

/**
 * Makes the profile's favourites the given list: every favourite now on the profile that the list
 * no longer holds is removed (under its id and type).
 */
internal suspend fun ChannelRepository.updateFavouritesList(favourites: List<Wishlist>): Flow<Unit> = flow {
    val kept = favourites.mapNotNull { it.id }.toSet()
    getProfileFavouritesList().first()
        .filter { it.id != null && it.id !in kept }
        .forEach { removeFromFavourites(it.id.orEmpty(), it.type.orEmpty()).collect() }
    emit(Unit)
}
