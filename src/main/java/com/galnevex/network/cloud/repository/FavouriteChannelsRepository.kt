/*
 * Contract for favourite channel lists.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.channel.AssetLive
import kotlinx.coroutines.flow.Flow

interface FavouriteChannelsRepository {
    suspend fun addFavouritesToChannelList(channels: List<AssetLive>, isGhost: Boolean): Flow<List<AssetLive>>

    suspend fun obtainFavouriteChannelList(): Flow<List<String>>

    /**
     * Takes the list as a single String, while obtainFavouriteChannelList emits a list of strings.
     */
    suspend fun updateFavouriteChannelList(channels: String): Flow<BaseResponseApi>
}
