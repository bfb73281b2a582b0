/*
 * Loads one page of items for a service plan, taking a list of strings and a pagination range as a
 * pair.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetServicePlanItemsUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<Pair<List<AbstractMediaElement>, Int>, Pair<List<String>, PaginationRange>>() {

    /**
     * Pair.first is the list of strings and Pair.second the range; the emitted pair holds the
     * page's elements together with an Int the repository supplies alongside them.
     */
    override suspend fun execute(params: Pair<List<String>, PaginationRange>): Flow<Pair<List<AbstractMediaElement>, Int>> =
        subscriptionsRepository.getServicePlanItems(params.first, params.second)
}
