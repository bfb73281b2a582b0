/*
 * Fetches the user's video-on-demand cards from the payment repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.payments.VODUserCard
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetUserVodCardsUseCase(
    private val paymentRepository: PaymentRepository
) : FlowUseCase<List<VODUserCard>, Unit>() {

    /**
     * A null list is emitted as an empty list, so collectors can treat no cards and a missing
     * answer the same way.
     */
    override suspend fun execute(params: Unit): Flow<List<VODUserCard>> =
        paymentRepository.getUserVodCard().map { it.orEmpty() }
}
