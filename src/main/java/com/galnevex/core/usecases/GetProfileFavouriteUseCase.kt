/*
 * Watches the profile's favourites list and, on each emission, reports whether the given id is in
 * it, paired with that id.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class GetProfileFavouriteUseCase(
    private val channelRepository: ChannelRepository
): FlowUseCase<Pair<Boolean, String>, String>() {

    override suspend fun execute(params: String): Flow<Pair<Boolean, String>> {
        val favouriteIdList = channelRepository.getProfileFavouritesList()

        return favouriteIdList
            .map { list ->
                val isFavourite = list.firstOrNull { it.id == params } != null
                isFavourite to params
            }
            .mapLatest { (isfav, token) ->
                isfav to token
            }
    }
}
