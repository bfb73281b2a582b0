/*
 * Returns the repository's flow of favourite channel strings unchanged, with no parameters and no
 * mapping.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import kotlinx.coroutines.flow.Flow

class GetFavouritesChannelsUseCase(
    private val favouriteChannelsRepository: FavouriteChannelsRepository
) : FlowUseCase<List<String>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<String>> =
        favouriteChannelsRepository.obtainFavouriteChannelList()
}
