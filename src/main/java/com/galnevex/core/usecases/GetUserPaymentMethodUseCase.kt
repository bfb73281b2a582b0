/*
 * Reads the user's payment method from the payment repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.payments.PaymentUserMethod
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetUserPaymentMethodUseCase(
    private val paymentRepository: PaymentRepository
) : FlowUseCase<PaymentUserMethod, Unit>() {

    /**
     * A null result is dropped, not turned into an error, so if only null is emitted the flow
     * completes with no value.
     */
    override suspend fun execute(params: Unit): Flow<PaymentUserMethod> =
        paymentRepository.getPaymentUserMethod().filterNotNull()
}
