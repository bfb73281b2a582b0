/*
 * Fetches the client's coupon info from the subscriptions repository; it takes no input.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.CouponInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetClientDataUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<CouponInfo, Unit>() {

    override suspend fun execute(params: Unit): Flow<CouponInfo> =
        subscriptionsRepository.getClientData()
}
