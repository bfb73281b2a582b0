/*
 * Pays for an offer by passing its id and price to the payment repository and returning that flow
 * unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

class PayOfferUseCase(private val paymentRepository: PaymentRepository) :
    FlowUseCase<Unit, PayOfferUseCase.Params>() {

    /**
     * Bundles the two values the repository call needs.
     */
    data class Params(val offerId: String, val offerPrice: Double)

    override suspend fun execute(params: Params): Flow<Unit> {
        return paymentRepository.payOffer(params.offerId, params.offerPrice)
    }
}
