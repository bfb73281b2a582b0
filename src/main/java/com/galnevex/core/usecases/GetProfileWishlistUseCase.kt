/*
 * Emits the first entry of each favourites list the repository emits, typed as a Wishlist, or null
 * when that list is empty.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.wishlist.Wishlist
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow

class GetProfileWishlistUseCase(
    private val channelRepository: ChannelRepository,
) : FlowUseCase<Wishlist?, String>() {

    override suspend fun execute(params: String): Flow<Wishlist?> {
        return channelRepository.getProfileFavouritesList().flowFlatMap {
            return@flowFlatMap it.firstOrNull()
        }
    }

}
