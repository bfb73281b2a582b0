/*
 * Declares calls for content rails: a rail or banner by uri with a cache flag, mosaic paging that
 * emits a page of elements with an Int beside it, and the filter rails.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.asset.AssetResponse
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.flow.Flow

interface RailsDataSource {
    fun getRailByUri(title: String, url: String, cache: Boolean, params: CategoryParams?, needsDeepLink: Boolean = false): Flow<AssetResponse>

    fun getRailBannerByUri(url: String, cache: Boolean): Flow<AssetResponse>

    suspend fun getAssetsForMosaicPagination(category: Category, categoryParams: CategoryParams?): Flow<Pair<List<AbstractMediaElement>, Int>>

    suspend fun getFiltersRails(): Flow<List<Category>>
}
