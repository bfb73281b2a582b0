/*
 * Contract for VOD filters, item pages, sort options, sorted items and recommendations, each
 * delivered as a Flow.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.PaginableList
import com.galnevex.common.domain.channel.AssetSortingElement
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.vod.VodFilterCategory
import kotlinx.coroutines.flow.Flow

interface VodRepository {
    suspend fun getFiltersVod(filterId: String?, categoryId: String?): Flow<List<VodFilterCategory>>

    /**
     * Paged items come as a PaginableList, while applySortingItemsVod emits a plain list.
     */
    suspend fun getItemsVod(origin: String?, originalId: String?, type: String?, limit: String?, pageIndex: Int?): Flow<PaginableList<IAsset>>

    suspend fun getItemsVodSorting(origin: String?, originalId: String?, type: String?): Flow<List<AssetSortingElement>>

    /**
     * limit is an Int? here but a String? in getItemsVod.
     */
    suspend fun applySortingItemsVod(origin: String?, originalId: String?, type: String?, sortingId: String?, sortingCriteria: String?, limit: Int?, pageIndex: Int?): Flow<List<IAsset>>

    suspend fun getRecommendedList(externalContentId: String?, contentType: String?): Flow<List<IAsset>>
}
