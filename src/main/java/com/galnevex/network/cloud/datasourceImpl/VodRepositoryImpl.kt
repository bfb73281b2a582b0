/*
 * Implements VodRepository by handing every call, with its arguments unchanged, to the
 * VodRemoteDataSource and returning that source's Flow as is. Any caching, paging or error
 * handling therefore happens in the remote source, not here.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PaginableList
import com.galnevex.common.domain.channel.AssetSortingElement
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.network.cloud.datasource.VodRemoteDataSource
import com.galnevex.network.cloud.repository.VodRepository
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own; the remote source passed in is its only dependency.
 */
class VodRepositoryImpl(private val remote: VodRemoteDataSource) : VodRepository {
    override suspend fun getFiltersVod(filterId: String?, categoryId: String?): Flow<List<VodFilterCategory>> =
        remote.getFiltersVod(filterId, categoryId)

    /**
     * Here limit travels as a String and pageIndex as an Int, while applySortingItemsVod takes
     * both as Int?, so callers must match each signature.
     */
    override suspend fun getItemsVod(origin: String?, originalId: String?, type: String?, limit: String?, pageIndex: Int?): Flow<PaginableList<IAsset>> =
        remote.getItemsVod(origin, originalId, type, limit, pageIndex)

    override suspend fun getItemsVodSorting(origin: String?, originalId: String?, type: String?): Flow<List<AssetSortingElement>> =
        remote.getItemsVodSorting(origin, originalId, type)

    override suspend fun applySortingItemsVod(
        origin: String?,
        originalId: String?,
        type: String?,
        sortingId: String?,
        sortingCriteria: String?,
        limit: Int?,
        pageIndex: Int?
    ): Flow<List<IAsset>> = remote.applySortingItemsVod(origin, originalId, type, sortingId, sortingCriteria, limit, pageIndex)

    override suspend fun getRecommendedList(externalContentId: String?, contentType: String?): Flow<List<IAsset>> =
        remote.getRecommendedList(externalContentId, contentType)
}
