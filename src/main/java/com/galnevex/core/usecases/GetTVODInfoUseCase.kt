/*
 * Gets the transactional purchase options for one media element, as a list of VODInfo, from the
 * subscriptions repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.VODInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetTVODInfoUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<List<VODInfo>, AbstractMediaElement>() {

    /**
     * The whole media element is passed, not just an id, so the repository decides which of its
     * fields to read.
     */
    override suspend fun execute(params: AbstractMediaElement): Flow<List<VODInfo>> =
        subscriptionsRepository.getTVODPurchaseInfo(params)
}
