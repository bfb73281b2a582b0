/*
 * Tells the payment repository that a product's purchase status was refreshed and returns its flow
 * unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

class PurchaseStatusRefreshedUseCase(private val paymentRepository: PaymentRepository) :
    FlowUseCase<Unit, PurchaseStatusRefreshedUseCase.Params>() {

    /**
     * Identifies the product whose status changed.
     */
    data class Params(val productId: String)

    override suspend fun execute(params: Params): Flow<Unit> {
        return paymentRepository.purchaseStatusRefreshed(params.productId)
    }
}
