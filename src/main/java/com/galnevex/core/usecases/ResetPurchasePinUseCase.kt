/*
 * Asks the payment repository to reset the purchase PIN.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ResetPurchasePinUseCase(
    private val paymentRepository: PaymentRepository
) : FlowUseCase<SimpleResponse, Unit>() {

    /**
     * Null responses are filtered out, so a null answer yields no emission at all instead of a
     * failure.
     */
    override suspend fun execute(params: Unit): Flow<SimpleResponse> =
        paymentRepository.resetPurchasePin().filterNotNull()
}
