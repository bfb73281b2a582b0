/*
 * Lists video tickets as assets from the subscriptions repository; it takes no input and passes
 * the repository's flow through without filtering.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetVideoTicketListUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<List<IAsset>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<IAsset>> =
        subscriptionsRepository.getVideoTicketList()
}
