/*
 * Loads banners for a category through getBannersByUri and emits the category the repository
 * returns.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow

class GetBannersUseCase(
    private val railsRepository: RailsRepository
) : FlowUseCase<Category, Category>() {

    override suspend fun execute(params: Category): Flow<Category> =
        railsRepository.getBannersByUri(params)
}
