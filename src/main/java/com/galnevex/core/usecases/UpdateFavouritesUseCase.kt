/*
 * Sends an updated favourite channel list, given as one string, to the favourite channels
 * repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import kotlinx.coroutines.flow.Flow

class UpdateFavouritesUseCase(
    private val favouriteChannelsRepository: FavouriteChannelsRepository
) : FlowUseCase<BaseResponseApi, String>() {

    /**
     * The string is passed on unparsed, so its format is whatever updateFavouriteChannelList
     * expects.
     */
    override suspend fun execute(params: String): Flow<BaseResponseApi> =
        favouriteChannelsRepository.updateFavouriteChannelList(params)
}
