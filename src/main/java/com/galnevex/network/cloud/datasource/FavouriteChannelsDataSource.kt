/*
 * Declares the favourite channel calls: add assets to the list, read it back as strings, and
 * replace it from one string parameter.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.channel.AssetLive
import kotlinx.coroutines.flow.Flow

interface FavouriteChannelsDataSource {
    suspend fun addFavouritesToChannelList(params: List<AssetLive>, isGhost: Boolean): Flow<List<AssetLive>>

    suspend fun obtainFavouriteChannelList(): Flow<List<String>>

    suspend fun updateFavouriteChannelList(params: String): Flow<BaseResponseApi>
}
