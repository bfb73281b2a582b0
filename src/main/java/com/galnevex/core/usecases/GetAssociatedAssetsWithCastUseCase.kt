/*
 * Loads the assets associated with a cast-based category and adds them to that same category.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.CastRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAssociatedAssetsWithCastUseCase(
    private val castRepository: CastRepository
) : FlowUseCase<Category, Pair<Category, CategoryParams?>>() {

    /**
     * The same Category object is changed and emitted again, so its assets list grows with each
     * emission, and collecting twice appends the same assets twice. A null CategoryParams sends a
     * null pagination.
     */
    override suspend fun execute(params: Pair<Category, CategoryParams?>): Flow<Category> =
        castRepository.getAssociatedAssets(params.first, params.second?.pagination).map { assets ->
            // The loaded page is appended to the assets of the category.
            params.first.also { it.assets.addAll(assets) }
        }
}
