/*
 * Removes one favourite, matched by id and wishlist type, from the profile's favourites and writes
 * the list back. Each favourites response is converted, pruned and sent to updateFavouritesList,
 * and those update flows are concatenated in order.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class RemoveSeriesFromFavouriteUseCase(
  private val channelRepository: ChannelRepository,
) : FlowUseCase<Unit, Pair<String, WishlistTypes>>() {

  override suspend fun execute(params: Pair<String, WishlistTypes>):
      Flow<Unit> {
    return channelRepository.getProfileFavouritesList()
      .flatMapConcat { wishlistResponseItem ->
        val originalList = wishlistResponseItem.favouritesList?.map { it.toCompassFavourite() }
          ?.toMutableList() ?: mutableListOf()
        // Only the first match is taken, so a duplicated id and type pair leaves one entry behind.
        val match = originalList.filter { compassFavourite ->
          params.first == compassFavourite.id && (compassFavourite.type == params.second.value)
        }.firstOrNull()

        match?.let {
          originalList.remove(match)
        }

        // When nothing matches, the unchanged list is still written back.
        channelRepository.updateFavouritesList(originalList.toProfileUpdateFavouritesList())
      }
  }
}
