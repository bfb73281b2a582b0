/*
 * Supplies EPG, mosaic and jump filters. EPG filters come from the local store when it holds any
 * and otherwise from the remote source, while mosaic and jump filters always come straight from
 * remote.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.JumpFilter
import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.network.cloud.datasource.ILiveFilterRemoteDataSource
import com.galnevex.network.cloud.repository.IAssetFilterRepository
import com.galnevex.network.db.datasource.EpgFilterInterface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class AssetFilterRepositoryImpl(
    private val epgFilterLocalDataSource: EpgFilterInterface,
    private val liveFilterRemoteDataSource: ILiveFilterRemoteDataSource
) : IAssetFilterRepository {

    /**
     * lang is used only for remote fetches; cached filters are returned for any language.
     */
    override suspend fun getEpgFilters(fetchAlways: Boolean, lang: String?): Flow<List<EpgFilter>> {
        var result: Flow<List<EpgFilter>?>
        if (fetchAlways)
            return liveFilterRemoteDataSource.getFilters(lang)

        // Only the first local emission is read. Null or empty falls through to the remote call,
        // while, for example, three cached filters are returned as they are and remote is skipped.
        val localFilters = epgFilterLocalDataSource.getFilter().firstOrNull() ?: listOf()

        result = if (localFilters.isEmpty()) {
            liveFilterRemoteDataSource.getFilters(lang)
        } else
            flowOf(localFilters)
        return result as Flow<List<EpgFilter>>
    }

    override suspend fun getMosaicFilters(): Flow<List<VodFilterCategory>?> {
        return liveFilterRemoteDataSource.getMosaicFilters()
    }

    override suspend fun getJumpFilters(): Flow<List<JumpFilter>> {
        return liveFilterRemoteDataSource.getJumpFilters()
    }

}
