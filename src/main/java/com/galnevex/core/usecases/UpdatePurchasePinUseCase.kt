/*
 * Changes the purchase PIN through the payment repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.login.UpdatePurchasePinRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class UpdatePurchasePinUseCase(
    private val paymentRepository: PaymentRepository
) : FlowUseCase<SimpleResponse, UpdatePurchasePinRequest>() {

    /**
     * Null responses are skipped, so if the repository only emits null the flow finishes with no
     * value; non-null responses pass through whether they succeeded or not.
     */
    override suspend fun execute(params: UpdatePurchasePinRequest): Flow<SimpleResponse> =
        paymentRepository.updatePurchasePin(params).filterNotNull()
}
