/*
 * Contract that exposes the payment methods as a Flow.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.payments.PaymentUserMethod
import kotlinx.coroutines.flow.Flow

interface PaymentMethodsRepository {
    suspend fun getPaymentMethods(): Flow<PaymentUserMethod>
}
