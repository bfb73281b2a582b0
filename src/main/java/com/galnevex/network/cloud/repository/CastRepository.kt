/*
 * Contract for fetching the assets associated with a category.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.pagination.PaginationRange
import kotlinx.coroutines.flow.Flow

interface CastRepository {
    /**
     * paginationRange is nullable, so a call may pass no range at all.
     */
    suspend fun getAssociatedAssets(category: Category, paginationRange: PaginationRange?): Flow<List<IAsset>>
}
