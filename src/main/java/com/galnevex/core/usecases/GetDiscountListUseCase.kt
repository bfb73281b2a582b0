/*
 * Returns the subscription repository's flow of discount entries as is, taking no parameters and
 * adding no filtering or mapping.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.DiscountInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetDiscountListUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<List<DiscountInfo>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<DiscountInfo>> =
        subscriptionsRepository.getDiscountList()
}
