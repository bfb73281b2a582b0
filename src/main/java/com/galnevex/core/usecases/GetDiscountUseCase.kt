/*
 * Looks up a single discount by the given string through the subscription repository and returns
 * that repository's flow unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.DiscountInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetDiscountUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<DiscountInfo, String>() {

    override suspend fun execute(params: String): Flow<DiscountInfo> =
        subscriptionsRepository.getDiscount(params)
}
