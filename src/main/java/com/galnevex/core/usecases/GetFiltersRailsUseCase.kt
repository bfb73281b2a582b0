/*
 * Returns the rails repository's flow of filter categories unchanged; it takes no parameters and
 * adds no mapping or null handling.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow

class GetFiltersRailsUseCase(
    private val railsRepository: RailsRepository
) : FlowUseCase<List<Category>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<Category>> =
        railsRepository.getFiltersRails()
}
