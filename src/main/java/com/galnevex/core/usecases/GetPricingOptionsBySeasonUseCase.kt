/*
 * Looks up the purchase information of a season through the subscriptions repository and returns
 * the repository's flow unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SeriesInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetPricingOptionsBySeasonUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<SeriesInfo, String>() {

    /**
     * The string goes straight to the repository as the season argument, and nothing here checks
     * for empty input.
     */
    override suspend fun execute(params: String): Flow<SeriesInfo> =
        subscriptionsRepository.getSeasonPurchaseInfo(params)
}
