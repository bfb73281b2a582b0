/*
 * Returns the user's payment methods from the payment methods repository as a flow, unchanged; the
 * Unit parameter carries nothing.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.payments.PaymentUserMethod
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentMethodsRepository
import kotlinx.coroutines.flow.Flow

class GetPaymentsUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : FlowUseCase<PaymentUserMethod, Unit>() {

    override suspend fun execute(params: Unit): Flow<PaymentUserMethod> =
        paymentMethodsRepository.getPaymentMethods()
}
