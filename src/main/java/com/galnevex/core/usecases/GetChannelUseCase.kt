/*
 * Loads the channels the user is subscribed to, filtered by the params' filter string. The result
 * then passes through three chained steps, each built from the same params.
 */
package com.galnevex.core.usecases

import android.util.Log

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.core.utils.toFilterString
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.db.flowFlatMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class GetChannelUseCase(private val channelRepository: ChannelRepository) :
    FlowUseCase<List<AssetLive>, ChannelFilter>() {

    override suspend fun execute(params: ChannelFilter): Flow<List<AssetLive>> {
        Log.d("STEP_ISSUE", "GetChannelUseCase execute")

        // Each flowFlatMap receives the output of the step before it, so the order of steps 2, 3
        // and 4 matters.
        return channelRepository
            .getChannelsUserSubscribed(
                filterQuery = params.filters.toFilterString()
            )
            .flowFlatMap<List<AssetLive>, List<AssetLive>>(channelStep2(params))
            .flowFlatMap<List<AssetLive>, List<AssetLive>>(channelStep3(params))
            .flowFlatMap(channelStep4(params))
    }

    /**
     * The channels of a guide filter (or of several), only the favourite ones when asked. The profile's
     * favourites (the guide adds a channel by its dial) mark the channels.
     */
    suspend fun execute(filterType: String, isFavourites: Boolean, filterMultipleType: List<String>?): Flow<List<AssetLive>> =
        execute(
            filterMultipleType?.let { ChannelFilter().convertFiltersMultipleFilters(it) }
                ?: ChannelFilter().convertFilters(filterType)
        ).map { channels ->
            val favourites = channelRepository.getProfileFavouritesList().firstOrNull().orEmpty().flatMap { it.items }
            channels.onEach { it.isFavourite = it.getDial().toString() in favourites }
                .filter { !isFavourites || it.isFavourite }
        }

}
