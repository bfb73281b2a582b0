/*
 * Contract for rails: mosaic pages, banners, filter rails and rails by URI.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.flow.Flow

interface RailsRepository {
    /**
     * Emits each page as a pair of the media elements and an Int.
     */
    suspend fun getAssetsForMosaicPagination(category: Category, categoryParams: CategoryParams): Flow<Pair<List<AbstractMediaElement>, Int>>

    suspend fun getBannersByUri(category: Category): Flow<Category>

    suspend fun getFiltersRails(): Flow<List<Category>>

    suspend fun getRailByUri(category: Category, params: CategoryParams): Flow<Category>

    /**
     * The only call here that suspends without returning a Flow.
     */
    suspend fun removeRails()
}
