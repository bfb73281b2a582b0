/*
 * Declares remote sources for EPG filters, jump filters and mosaic filter categories, each
 * returned as a Flow of lists. getFilters takes an optional language that defaults to null.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.JumpFilter
import com.galnevex.common.domain.vod.VodFilterCategory
import kotlinx.coroutines.flow.Flow

interface ILiveFilterRemoteDataSource {
    suspend fun getFilters(lang:String? = null) : Flow<List<EpgFilter>>
    suspend fun getJumpFilters(): Flow<List<JumpFilter>>
    suspend fun getMosaicFilters() : Flow<List<VodFilterCategory>>
}
