/*
 * Contract for category paging; unlike its sibling repositories, its calls return plain values,
 * not Flows.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.home.categories.Category

interface CategoryPagingRepository {
    suspend fun getCategoriesWithAssetIds(): List<Category>

    suspend fun loadCategory(category: Category): Category

    suspend fun clearAll()
}
