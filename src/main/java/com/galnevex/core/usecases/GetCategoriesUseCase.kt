/*
 * Loads the content of one rail's category from the rails repository, using the category and its
 * request params.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow

class GetCategoriesUseCase(
    private val railsRepository: RailsRepository
) : FlowUseCase<Category, Pair<Category, CategoryParams>>() {

    /**
     * params.first is the category and params.second its request params; both go to getRailByUri
     * unchanged.
     */
    override suspend fun execute(params: Pair<Category, CategoryParams>): Flow<Category> =
        railsRepository.getRailByUri(params.first, params.second)
}
