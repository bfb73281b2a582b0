/*
 * Loads the category for a rail from the category and params pair, collapsing rapid updates into
 * one.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow

class GetRailCategoryUseCase(
    private val railsRepository: RailsRepository
) : FlowUseCase<Category, Pair<Category?, CategoryParams?>>() {

    override suspend fun execute(params: Pair<Category?, CategoryParams?>): Flow<Category> {
        val (category, extras) = params
        // With emissions at 0, 400 and 2000 ms, the 0 ms value is dropped because another one
        // followed within 1000 ms.
        return railsRepository.getRailByUri(category ?: return emptyFlow(), extras ?: CategoryParams(null))
            .debounce(1000L)
    }
}
