/*
 * Loads further assets of a mosaic category through the rails repository and keeps only the asset
 * list from each emitted pair.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AddMosaicAssetsUseCase(
    private val railsRepository: RailsRepository
) : FlowUseCase<List<AbstractMediaElement>, Pair<Category, CategoryParams>>() {

    /**
     * getAssetsForMosaicPagination emits pairs; map { it.first } drops the second element, so
     * callers receive just the media elements of each emission.
     */
    override suspend fun execute(params: Pair<Category, CategoryParams>): Flow<List<AbstractMediaElement>> =
        railsRepository.getAssetsForMosaicPagination(params.first, params.second).map { it.first }
}
