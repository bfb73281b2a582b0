/*
 * Reads the trending rail's section information from the search repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.section.SectionItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetTrendingRailsInfoUseCase(
    private val searchRepository: SearchRepository
) : FlowUseCase<SectionItem, Unit>() {

    /**
     * Nulls are filtered out, so a null emission produces nothing rather than a null SectionItem.
     */
    override suspend fun execute(params: Unit): Flow<SectionItem> =
        searchRepository.getTrendingRailInfo().filterNotNull()
}
